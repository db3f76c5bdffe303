/*
 * Binds RecordListBean entries to rows inflated from adapter_top_job. Each row shows a position
 * name, a salary, a requirements-and-location line, a top-state label and a date range. The label
 * text always comes from topStateDesc, and only its colour depends on topState. Taps on a row's
 * container go, by position, to the listener registered through setOnItemClick. setData replaces
 * the list and rebinds all rows.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.mine.bean.RecordListBean;

import java.util.List;

public class TopJobAdapter extends RecyclerView.Adapter<TopJobAdapter.ViewHolder> {
    private Context context;
    private List<RecordListBean> list;

    public TopJobAdapter(Context context, List<RecordListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list by reference, with no copy, then rebinds every row through
     * notifyDataSetChanged. A null list makes the next getItemCount throw.
     */
    public void setData(List<RecordListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private OnItemClick click;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_top_job, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordListBean bean = list.get(position);
        holder.mJobTypeTv.setText(bean.getPositionName());
        holder.mMoneyTv.setText(bean.getSalaryLevel());
        // With experience A, education B, city C and district D, the text reads "A | B | C · D".
        // Null parts show as the text null.
        holder.mEduTv.setText(bean.getExperienceRequireDesc() + " | " +
                bean.getEducationRequireDesc() + " | " + bean.getCityName() + " · " + bean
                .getDistrictName());
        // Only a topState of exactly 1 gets main_bold_color. A value of 0, 2 or any other number
        // falls through to user_auth_name_et.
        if (bean.getTopState() == 1) {
            holder.mJobStatusTv.setText(bean.getTopStateDesc());
            holder.mJobStatusTv.setTextColor(context.getResources().getColor(R.color.main_bold_color));
        } else {
            holder.mJobStatusTv.setText(bean.getTopStateDesc());
            holder.mJobStatusTv.setTextColor(context.getResources().getColor(R.color.user_auth_name_et));
        }
        // The dates are shown as received, joined by " - ", without parsing or reformatting.
        holder.mTimeTv.setText(bean.getStartDate() + " - " + bean.getEndDate());
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs without a null check, so setOnItemClick must be called before the
                // first tap. The index is the one captured when this row was bound.
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAdapterRl;
        private TextView mJobTypeTv;
        private TextView mMoneyTv;
        private TextView mJobStatusTv;
        private TextView mTimeTv;
        private TextView mEduTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = itemView.findViewById(R.id.adapter_layout);
            mJobTypeTv = itemView.findViewById(R.id.job_type_tv);
            mMoneyTv = itemView.findViewById(R.id.job_money_tv);
            mEduTv = itemView.findViewById(R.id.edu_tv);
            mJobStatusTv = itemView.findViewById(R.id.job_state_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);
        }
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
