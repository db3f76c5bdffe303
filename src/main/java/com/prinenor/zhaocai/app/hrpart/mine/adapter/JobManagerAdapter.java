/*
 * Binds JobManagerBean job postings to rows. Each row shows the position name, salary, a
 * requirements-and-location line, an optional hot badge and a status label. The constructor's type
 * flag switches between two display modes. Type 1 shows a trailing arrow icon and colours the
 * status label by its code. Any other value hides that icon but keeps its space, and uses one
 * fixed colour. Data is swapped wholesale through setData, and row taps reach the OnItemClick
 * listener by position.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;

import java.util.List;

public class JobManagerAdapter extends RecyclerView.Adapter<JobManagerAdapter.ViewHolder> {
    private Context context;
    private List<JobManagerBean> list;
    /**
     * Only the value 1 turns on the arrow icon and per-status colouring in onBindViewHolder; every
     * other value uses the plain mode.
     */
    private int type;
    public JobManagerAdapter(Context context, List<JobManagerBean> data,int type) {
        this.context = context;
        this.list = data;
        this.type = type;
    }

    public void setData(List<JobManagerBean> data){
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_job_manager,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        JobManagerBean jobManagerBean = list.get(position);
        holder.mJobTypeTv.setText(jobManagerBean.getPositionName());
        holder.mMoneyTv.setText(jobManagerBean.getSalaryLevel());
        // Experience, education, city and district are joined with fixed separators and no
        // emptiness checks, e.g. "1-3年 | 本科 | 上海 · 浦东".
        holder.mEduTv.setText(jobManagerBean.getExperienceRequireDesc()+" | "+jobManagerBean.getEducationRequireDesc()+" | "+jobManagerBean.getCityName()+" · "+jobManagerBean.getDistrictName());
        // Only isHot equal to 1 shows the badge; any other value uses GONE, so the badge takes no
        // space in the row.
        if (jobManagerBean.getIsHot() ==1){
            holder.mHotIv.setVisibility(View.VISIBLE);
        }else holder.mHotIv.setVisibility(View.GONE);
        if (type==1){
            holder.mRightIv.setVisibility(View.VISIBLE);
            // Status codes 1, 0 and 2 each get their own colour next to the supplied description.
            // Any other code sets neither text nor colour, so the row keeps whatever its recycled
            // holder last showed.
            if (jobManagerBean.getStatus() ==1){
                holder.mJobStatusTv.setText(jobManagerBean.getStatusDesc());
                holder.mJobStatusTv.setTextColor(context.getResources().getColor(R.color.blue_button_color));
            }else if (jobManagerBean.getStatus() ==0){
                holder.mJobStatusTv.setText(jobManagerBean.getStatusDesc());
                holder.mJobStatusTv.setTextColor(context.getResources().getColor(R.color.user_auth_name_et));
            }else if (jobManagerBean.getStatus() ==2){
                holder.mJobStatusTv.setText(jobManagerBean.getStatusDesc());
                holder.mJobStatusTv.setTextColor(context.getResources().getColor(R.color.color_FB5B5B));
            }
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so row content lines up the same
            // as in type 1 mode.
            holder.mRightIv.setVisibility(View.INVISIBLE);
            holder.mJobStatusTv.setText(jobManagerBean.getStatusDesc());
            // In this mode the status code is ignored and every description gets the same colour.
            holder.mJobStatusTv.setTextColor(context.getResources().getColor(R.color.main_bold_color));
        }
        // The click field is read when the row is tapped, and the position passed on is the one
        // captured at bind time.
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mJobTypeTv,mTimeTv,mMoneyTv,mEduTv,mJobStatusTv;
        private ImageView mHotIv,mRightIv;
        private RelativeLayout mAdapterRl;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = itemView.findViewById(R.id.adapter_layout);
            mJobTypeTv = itemView.findViewById(R.id.job_type_tv);
            mMoneyTv = itemView.findViewById(R.id.job_money_tv);
            mEduTv = itemView.findViewById(R.id.edu_tv);
            mHotIv = itemView.findViewById(R.id.hot_iv);
            mJobStatusTv = itemView.findViewById(R.id.job_state_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);
            mRightIv = itemView.findViewById(R.id.right_iv);
        }
    }

    private JobManagerAdapter.OnItemClick click;
    public interface OnItemClick{
        void onClick(int pos);
    }

    public  void setOnItemClick(JobManagerAdapter.OnItemClick click){
        this.click = click;
    }
}
