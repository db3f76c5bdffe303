/*
 * Left-hand list of top-level position categories that shows each name, colouring the row whose
 * index equals flag with the highlight colour and every other row black. Taps are forwarded with
 * the adapter position to an OnItemClilckListener. The listener is copied into each view holder
 * when the holder is created, so setOnItemClilckListener must be called before the RecyclerView
 * creates holders.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesFirst;

import java.util.List;

/**
 * 职位分类
 */
public class JobClassAdapter extends RecyclerView.Adapter<JobClassAdapter.MyViewHolder> {
    List<PositionCategoriesFirst> list ;
    Context context;
    OnItemClilckListener onItemClilckListener=null;
    /**
     * Index of the highlighted row; the default 0 highlights the first item. A new value only
     * shows on rows bound afterwards, so callers need a notify call to repaint.
     */
    public int flag;
    public JobClassAdapter(Context context,List<PositionCategoriesFirst> list) {
        this.context=context;
        this.list=list;
    }
    //声明接口
    public interface OnItemClilckListener {
        void OnItemClick(View v, int position);


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_class_leftlist,viewGroup,false);
        MyViewHolder holder=new MyViewHolder(view,onItemClilckListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.item_class.setText(list.get(i).getName());
        // Example: with flag 2, rows 0 and 1 are black and row 2 is blue. Both branches set a
        // colour, so a recycled view never keeps an earlier highlight.
        if(flag==i){
            myViewHolder.item_class.setTextColor(context.getResources().getColor(R.color.blue_button_color));
        }else{
            myViewHolder.item_class.setTextColor(context.getResources().getColor(R.color.black_color));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener) {
        this.onItemClilckListener = onItemClilckListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView item_class;
        OnItemClilckListener onItemClilckListener;
        public MyViewHolder(@NonNull View itemView,OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener=onItemClilckListener;
            itemView.setOnClickListener(this);
            item_class=itemView.findViewById(R.id.item_class);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position, which is
            // RecyclerView.NO_POSITION (-1) when the item has been removed but the view has not
            // yet been rebound.
            onItemClilckListener.OnItemClick(view,getAdapterPosition());

        }
    }
}
