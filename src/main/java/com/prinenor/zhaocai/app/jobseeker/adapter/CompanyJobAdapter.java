/*
 * Lists a company's job posts in a RecyclerView, showing each post's name and salary and shading
 * each row by selection and by city. onCreateViewHolder inflates a row and hands the new holder
 * whatever click listener is set at that moment, so setOnItemClilckListener has to run before the
 * list first lays out its rows. onBindViewHolder treats the public flag field as the selected
 * position and compares each post's city with currentCity. Changing flag only repaints rows that
 * get bound again, for example after a notify call from the caller.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import java.util.List;

public class CompanyJobAdapter extends RecyclerView.Adapter<CompanyJobAdapter.MyViewHolder> {
    Context context;
    CompanyJobAdapter.OnItemClilckListener onItemClilckListener = null;
    List<PostInfo> list;
    String currentCity;
    /**
     * Position of the highlighted row. That row always gets the white background, whatever its
     * city. The default of 0 highlights the first row.
     */
    public int flag;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView post_name, post_wage;
        LinearLayout item_layout;
        OnItemClilckListener onItemClilckListener;
        /**
         * The holder keeps its own copy of the listener it was built with, so replacing the
         * adapter's listener later does not reach holders that already exist.
         */
        public MyViewHolder(@NonNull View itemView, OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener = onItemClilckListener;
            itemView.setOnClickListener(this);
            post_name = itemView.findViewById(R.id.post_name);
            post_wage = itemView.findViewById(R.id.post_wage);
            item_layout = itemView.findViewById(R.id.item_layout);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current index in the adapter, which the listener
            // receives as i.
            onItemClilckListener.OnItemClick(view, getAdapterPosition());
        }
    }


    public CompanyJobAdapter(Context context, List<PostInfo> list, String currentCity) {
        this.context = context;
        this.list = list;
        this.currentCity = currentCity;
    }


    @NonNull
    @Override
    public CompanyJobAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_job_left, parent, false);
        return new CompanyJobAdapter.MyViewHolder(view, onItemClilckListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyJobAdapter.MyViewHolder holder, int position) {
        holder.post_name.setText(list.get(position).getPositionName());
        // Only a salary level of exactly "0-0" is shown as 面议 (negotiable). Any other string is
        // shown unchanged.
        if (list.get(position).getSalaryLevel().equals("0-0")) {
            holder.post_wage.setText("面议");
        } else {
            holder.post_wage.setText(list.get(position).getSalaryLevel());
        }
        if (flag == position) {
            holder.item_layout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
        } else {
            // The city match is a substring test in both directions. A current city of "Shanghai
            // City" and a post city of "Shanghai" count as the same. Matching rows get
            // common_bg_color, and all other rows get fitty_aa_color.
            if (currentCity.contains(list.get(position).getCityName()) || list.get(position).getCityName().contains(currentCity)) {
                holder.item_layout.setBackgroundColor(context.getResources().getColor(R.color.common_bg_color));
            } else {
                holder.item_layout.setBackgroundColor(context.getResources().getColor(R.color.fitty_aa_color));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This only affects holders created after the call.
     */
    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener) {
        this.onItemClilckListener = onItemClilckListener;
    }

    public interface OnItemClilckListener {
        void OnItemClick(View v, int i);
    }
}
