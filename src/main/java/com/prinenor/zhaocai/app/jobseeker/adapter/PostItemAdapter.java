/*
 * Lists third-level position categories in the same checkbox row layout as PostClassesAdapter,
 * binding only each item's name as the label. Check state and text color are not set here, so they
 * stay as the layout or an earlier use left them. Row taps go to MyItemClickListener with the
 * adapter position, and since each holder copies the listener when created, setMyItemClickListener
 * must run before the first rows are built.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;

import java.util.List;

public class PostItemAdapter extends RecyclerView.Adapter<PostItemAdapter.MyViewHolder> {
    private List<PositionCategoriesThree> list;

    MyItemClickListener myItemClickListener;
     Context context;
    public PostItemAdapter(List<PositionCategoriesThree> list,Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_post,viewGroup,false);
        // Passes the listener current at creation; the holder never re-reads the adapter's field.
        MyViewHolder myViewHolder = new MyViewHolder(view,myItemClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.selecttype.setText(list.get(i).getName());
    }

    @Override
    public int getItemCount() {
        Log.e("PostClassesAdapter","PostClassesAdapter---getItemCount");
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyItemClickListener myItemClickListener;
        CheckBox selecttype;
        public MyViewHolder(View view,MyItemClickListener myItemClickListener){
            super(view);
            this.myItemClickListener = myItemClickListener;
            selecttype = view.findViewById(R.id.limit);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's current adapter position, which the owner maps back to its
            // own list.
            myItemClickListener.myItemClickListener(v,getAdapterPosition());
        }
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener{
        void myItemClickListener(View view, int position);
    }
}
