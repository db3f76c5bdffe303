/*
 * Bottom level of the position-category tree, showing each category as a CheckBox whose state
 * comes from the model's check flag. Row taps go to a MyBtnClickListener along with the adapter
 * position, and each holder copies that listener when it is created. JobAdapter sets the listener
 * right after attaching this adapter, before the grid lays out its rows.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;

import java.util.List;

/**
 * 职位类型最后一级列表
 */
public class JobThirdAdapter extends RecyclerView.Adapter<JobThirdAdapter.MyViewHolder> {
    List<PositionCategoriesThree> list;
    MyBtnClickListener myBtnClickListener;
    Context context;
    private final int item_second = 2;
    private final int item_third = 3;
    public interface MyBtnClickListener {
        void myBtnClickListener(View v, int position);
    }
    public JobThirdAdapter(List<PositionCategoriesThree> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry_class, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view,myBtnClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Clearing the checked-change listener first means that restoring the stored state with
        // setChecked cannot trigger a listener left over from an earlier bind.
        myViewHolder.selecttype.setOnCheckedChangeListener(null);
        myViewHolder.selecttype.setText(list.get(i).getName());
        myViewHolder.selecttype.setChecked(list.get(i).isCheck());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

     class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox selecttype;
        MyBtnClickListener myBtnClickListener;
        public MyViewHolder(@NonNull View itemView, MyBtnClickListener myBtnClickListener) {
            super(itemView);
            this.myBtnClickListener=myBtnClickListener;
            selecttype = (CheckBox) itemView.findViewById(R.id.limit);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
          // Reports the current adapter position. The parent adapter uses it to index the same
          // children list that this adapter was built from.
          myBtnClickListener.myBtnClickListener(view,getAdapterPosition());
        }
    }
    public void setMyBtnClickListener(MyBtnClickListener myBtnClickListener) {
        this.myBtnClickListener = myBtnClickListener;
    }

}
