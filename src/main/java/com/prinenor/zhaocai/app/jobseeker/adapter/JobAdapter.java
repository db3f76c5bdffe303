/*
 * Renders the second level of a position-category tree: each row shows a category name and hosts a
 * two-column grid of that category's children through a fresh JobThirdAdapter. When a child is
 * tapped, the child model is flagged checked and that same PositionCategoriesThree object is
 * posted on the default EventBus. Any registered subscriber then receives the choice without
 * holding a reference to this adapter. The list passed in is kept by reference and is read again
 * on every bind and every tap.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesSecond;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 职位类型
 */
public class JobAdapter extends RecyclerView.Adapter<JobAdapter.MyViewHolder> {
    List<PositionCategoriesSecond> list;
    MyBtnClickListener myBtnClickListener;
    Context context;
    /**
     * Holds the child most recently posted; a tap in any row overwrites it.
     */
    PositionCategoriesThree positionCategoriesThree;

    public interface MyBtnClickListener {
        void myBtnClickListener(View v, int position);
    }

    public JobAdapter(List<PositionCategoriesSecond> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_posttype_second, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        // A new child adapter and grid layout manager are attached on every bind, so a recycled
        // row never keeps the grid of the category it showed before.
        final JobThirdAdapter adapter = new JobThirdAdapter(list.get(i).getChildren(), context);
        myViewHolder.job_type.setText(list.get(i).getName());
        myViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        myViewHolder.recyclerView.setAdapter(adapter);
        adapter.setMyBtnClickListener(new JobThirdAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View v, int position) {
                // The index i is captured from this bind, so the tap resolves against the category
                // this row showed when it was bound. The checked flag set here is what
                // JobThirdAdapter reads back into its CheckBox when it binds that child.
                list.get(i).getChildren().get(position).setCheck(true);
                positionCategoriesThree = list.get(i).getChildren().get(position);
                EventBus.getDefault().post(positionCategoriesThree);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView job_type;
        RecyclerView recyclerView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            job_type = (TextView) itemView.findViewById(R.id.job_type);
            recyclerView = itemView.findViewById(R.id.recyclerview);

        }
    }
}
