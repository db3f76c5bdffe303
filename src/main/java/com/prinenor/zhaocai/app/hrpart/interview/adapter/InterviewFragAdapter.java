/*
 * Lists DynamicBean activity entries, each with its creation time and, depending on the entry's
 * type, either a description alone or a seeker name, a job name and a description. Tapping the
 * name opens ListContentActivity for that resume and position. Tapping the job name opens
 * JobManagerContentActivity for that position. Both taps cast the Context given to the constructor
 * to Activity, so the adapter has to be built with an Activity.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.interview.bean.DynamicBean;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerContentActivity;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.List;

public class InterviewFragAdapter extends RecyclerView.Adapter<InterviewFragAdapter.ViewHolder> {
    /**
     * Log tag used when a name tap is traced.
     */
    static String TAG = "InterviewFragAdapter";
    private List<DynamicBean> data;
    private Context context;

    public InterviewFragAdapter(Context context, List<DynamicBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_interview_frag, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final DynamicBean interviewFragBean = data.get(position);
        viewHolder.mTimeTv.setText(interviewFragBean.getCreateTime());
        // Types 1 to 4 show only the description; for example, type 3 hides the name and job
        // views. Types 5 and above show all three views. For type 0 or a negative type neither
        // branch runs, so the row keeps the visibility and text left in the recycled holder by its
        // previous bind.
        if (interviewFragBean.getType() > 0 && interviewFragBean.getType() < 5) {
            viewHolder.mNameTv.setVisibility(View.GONE);
            viewHolder.mJobTv.setVisibility(View.GONE);
            viewHolder.mDescTv.setVisibility(View.VISIBLE);
            viewHolder.mDescTv.setText(interviewFragBean.getDescription());
        } else if (interviewFragBean.getType() > 4) {
            viewHolder.mNameTv.setVisibility(View.VISIBLE);
            viewHolder.mJobTv.setVisibility(View.VISIBLE);
            viewHolder.mDescTv.setVisibility(View.VISIBLE);
            viewHolder.mNameTv.setText(interviewFragBean.getSeekName());
            viewHolder.mDescTv.setText(interviewFragBean.getDescription());
            viewHolder.mJobTv.setText(interviewFragBean.getPositionName());
        }
        // Listeners are set again on every bind, even when their views are hidden, so they always
        // point at the bean for this position.
        viewHolder.mNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e(TAG, "onItemClick-->");
                Intent intent = new Intent(context, ListContentActivity.class);
                // The resume id goes under the key "id" and the position id under "positionId",
                // and the boolean extra is set to true on every tap; renaming any key changes what
                // the receiving activity gets.
                intent.putExtra("id", interviewFragBean.getResumeId());
                intent.putExtra("positionId", interviewFragBean.getPositionId());
                intent.putExtra("conminute_is_finish", true);
                // Starts the activity through StaticMethod, and the cast requires the adapter's
                // context to be an Activity.
                StaticMethod.startActivity((Activity) context, intent);
            }
        });
        viewHolder.mJobTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the position id is passed here; the resume id is not used for the job page.
                JobManagerContentActivity.startActivity((Activity) context, interviewFragBean.getPositionId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimeTv;
        private TextView mNameTv;
        private TextView mDescTv;
        private TextView mJobTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTimeTv = itemView.findViewById(R.id.dynamic_time_tv);
            mNameTv = itemView.findViewById(R.id.dynamic_seekname_tv);
            mDescTv = itemView.findViewById(R.id.dynamic_desc_tv);
            mJobTv = itemView.findViewById(R.id.dynamic_job_tv);
        }
    }
}
