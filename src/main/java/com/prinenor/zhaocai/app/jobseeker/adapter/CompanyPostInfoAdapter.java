/*
 * Shows a company's job posts as cards. Each card holds the post name, the salary, the company
 * name and one line combining city, experience and education requirements. As in the other
 * adapters, each holder captures the click listener when it is created and reports taps with the
 * row's adapter position. For that reason setOnItemClilckListener must be called before the
 * RecyclerView creates its rows. The list passed to the constructor is kept by reference, so the
 * caller changes its contents and then notifies the adapter.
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyDetailBean;

import java.util.List;

public class CompanyPostInfoAdapter extends RecyclerView.Adapter<CompanyPostInfoAdapter.MyViewHolder> {
    Context context;
    CompanyPostInfoAdapter.OnItemClilckListener onItemClilckListener = null;
    List<CompanyDetailBean.CompanyPost> list;


    /**
     * Binds the four text views once per holder and forwards clicks on the whole card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView post_name, salary_area, company_name, post_claim;
        OnItemClilckListener onItemClilckListener;
        public MyViewHolder(@NonNull View itemView, OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener = onItemClilckListener;
            itemView.setOnClickListener(this);
            post_name = itemView.findViewById(R.id.post_name);
            salary_area = itemView.findViewById(R.id.salary_area);
            company_name = itemView.findViewById(R.id.company_name);
            post_claim = itemView.findViewById(R.id.post_claim);
        }

        @Override
        public void onClick(View view) {
            onItemClilckListener.OnItemClick(view, getAdapterPosition());
        }
    }


    public CompanyPostInfoAdapter(Context context, List<CompanyDetailBean.CompanyPost> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public CompanyPostInfoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_post_info, parent, false);
        // The listener is passed in here, at creation time, so a listener set afterwards is never
        // seen by this holder.
        return new CompanyPostInfoAdapter.MyViewHolder(view, onItemClilckListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyPostInfoAdapter.MyViewHolder holder, int position) {
        holder.post_name.setText(list.get(position).getPositionName());
        // The salary text "0-0" stands for no stated range and is shown as 面议 (negotiable).
        if (list.get(position).getSalaryLevel().equals("0-0")) {
            holder.salary_area.setText("面议");
        } else {
            holder.salary_area.setText(list.get(position).getSalaryLevel());
        }
        holder.company_name.setText(list.get(position).getOrgName());
        // The three values are joined with " | ", for example "Beijing | 1-3 years | Bachelor".
        // Each getter's result is concatenated as is, so a null value would appear as the text
        // "null".
        holder.post_claim.setText(list.get(position).getCityName() + " | " + list.get(position).getExperienceRequireDesc() + " | " + list.get(position).getEducationRequireDesc());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Store the listener before the rows are built, because holders copy it only in
     * onCreateViewHolder.
     */
    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener) {
        this.onItemClilckListener = onItemClilckListener;
    }

    public interface OnItemClilckListener {
        void OnItemClick(View v, int i);
    }
}
