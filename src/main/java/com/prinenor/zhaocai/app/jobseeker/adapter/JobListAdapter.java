/*
 * Feeds a mixed list of InterviewData items into three row layouts: company recruitment rooms, job
 * fairs and job-fair areas. getItemViewType maps each item's type field to a view-type code, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then dispatches on the
 * holder's class to one of three fill methods. All holders report to the same
 * OnItemClilckListener, which each copies at creation, so it must be set before the first layout.
 * Recruitment rows report taps on the whole row, while both fair rows report only taps on their
 * step_into button.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 职位类型
 */
public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<InterviewData> list;
    Context context;
    /**
     * View-type codes. They differ from the type values carried by InterviewData, which
     * getItemViewType translates into them.
     */
    private final int COMPANY_RECRUIT = 0;
    private final int JOB_FAIR = 1;
    private final int FAIR_AREA = 2;
    OnItemClilckListener onItemClilckListener = null;
    /**
     * Points to the nested adapter of whichever recruitment row was bound last, because
     * setComplanyData replaces it on every bind.
     */
    PostSampleAdapter postSampleAdapter;

    public JobListAdapter(Context context, List<InterviewData> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: type 1 gives FAIR_AREA (2), type 2 gives JOB_FAIR (1), and any other value,
        // including 0 or an unknown code, falls back to COMPANY_RECRUIT (0).
        if (list.get(position).getType() == 1) {
            return FAIR_AREA;
        } else if (list.get(position).getType() == 2) {
            return JOB_FAIR;
        }
        return COMPANY_RECRUIT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == COMPANY_RECRUIT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_company_recruitment, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(view, onItemClilckListener);
            return holder;
        } else if (i == JOB_FAIR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_job_fair, viewGroup, false);
            JobFairViewHolder holder = new JobFairViewHolder(view, onItemClilckListener);
            return holder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_job_fair_area, viewGroup, false);
            JobFairAreaViewHolder holder = new JobFairAreaViewHolder(view, onItemClilckListener);
            return holder;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Dispatching on the holder's class keeps each fill method paired with the holder type it
        // casts to; a holder of any other class is left unbound.
        if (holder instanceof MyViewHolder) {

            setComplanyData((MyViewHolder) holder, i);
        } else if (holder instanceof JobFairViewHolder) {
            setJobFairData((JobFairViewHolder) holder, i);
        } else if (holder instanceof JobFairAreaViewHolder) {
            setJobFairAreaData((JobFairAreaViewHolder) holder, i);
        }

    }


    public void setComplanyData(MyViewHolder holder, int i) {

        // A new nested adapter and LinearLayoutManager are attached on each bind, so a recycled
        // row shows only this item's positions.
        postSampleAdapter = new PostSampleAdapter(list.get(i).getOrgUserPosInfos(), context);
        holder.post_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        holder.post_recyclerview.setAdapter(postSampleAdapter);
        // Touches on the nested list are handed to the row view, and the row's result is returned
        // as the answer. Because the row has a click listener, a tap on the position list counts
        // as a click on the recruitment row instead of being taken by the inner RecyclerView.
        holder.post_recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return holder.itemView.onTouchEvent(event);
            }
        });
        // The head image is cropped to a circle. The company drawable shows while the image loads
        // and stays if the load fails.
        Glide.with(context).load(list.get(i).getHeadImg()).apply(new RequestOptions().transform(new CropCircleTransformation()).error(R.drawable.f2_company_img)
                .placeholder(R.drawable.f2_company_img
                )).into(holder.company_img);
        holder.recruit_name.setText(list.get(i).getUserName() + "·" + list.get(i).getPosition());
        holder.recruit_company.setText(list.get(i).getCompanyName());
        holder.company_welcome.setText(list.get(i).getRoomTitle());
        // Only the value 1 counts as online; every other value, 0 included, shows the offline text
        // and icon.
        if (list.get(i).getIsOnline() == 1) {
            holder.status_tv.setText(context.getResources().getString(R.string.online));
            holder.hr_status.setImageDrawable(context.getDrawable(R.drawable.status_online));
        } else {
            holder.status_tv.setText(context.getResources().getString(R.string.offline));
            holder.hr_status.setImageDrawable(context.getDrawable(R.drawable.offline_icon));
        }

    }

    public void setJobFairData(JobFairViewHolder holder, int i) {
        holder.job_fair_name.setText(list.get(i).getTitle());
        holder.organizer.setText(context.getResources().getString(R.string.organizer_name) + list.get(i).getOrganizeCompany());
        // The co-organizer label starts the buffer, and names follow one per line with no trailing
        // newline. For ["A", "B"] the text is the label followed by "A\nB"; for an empty list only
        // the label remains.
        StringBuffer buffer = new StringBuffer(context.getResources().getString(R.string.co_organizer));
        for (int j = 0; j < list.get(i).getCoOrganizeCompanyList().size(); j++) {
            buffer.append(list.get(i).getCoOrganizeCompanyList().get(j));
            if (j != list.get(i).getCoOrganizeCompanyList().size() - 1) {
                buffer.append("\n");
            }
        }
        holder.co_organizer.setText(buffer.toString());
        holder.meeting_theme.setText(context.getResources().getString(R.string.theme) + list.get(i).getTheme());
        holder.meeting_data.setText(context.getResources().getString(R.string.start_time) + list.get(i).getStartTime());


    }

    public void setJobFairAreaData(JobFairAreaViewHolder holder, int i) {
        // Area rows show only the title; their step_into button is wired up in the holder.
        holder.job_fair_name.setText(list.get(i).getTitle());
    }

    //声明接口
    public interface OnItemClilckListener {
        void OnItemClick(View v, int position);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener) {
        this.onItemClilckListener = onItemClilckListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView recruit_name, recruit_company, status_tv, company_welcome;
        ImageView company_img, hr_status;
        RecyclerView post_recyclerview;
        OnItemClilckListener onItemClilckListener;

        public MyViewHolder(@NonNull View itemView, OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener = onItemClilckListener;
            itemView.setOnClickListener(this);
            company_img = itemView.findViewById(R.id.company_img);
            recruit_name = itemView.findViewById(R.id.recruit_name);
            recruit_company = itemView.findViewById(R.id.recruit_company);
            hr_status = itemView.findViewById(R.id.hr_status);
            status_tv = itemView.findViewById(R.id.status_tv);
            company_welcome = itemView.findViewById(R.id.company_welcome);
            post_recyclerview = itemView.findViewById(R.id.post_recyclerview);
        }

        @Override
        public void onClick(View v) {
            // Fires for a tap anywhere on the row. Through the touch forwarding in
            // setComplanyData, it also fires for taps on the nested position list.
            onItemClilckListener.OnItemClick(v, getAdapterPosition());


        }
    }

    class JobFairViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView job_fair_name, organizer, co_organizer, meeting_theme, meeting_data;
        Button step_into;
        OnItemClilckListener onItemClilckListener;

        public JobFairViewHolder(@NonNull View itemView, OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener = onItemClilckListener;
            job_fair_name = itemView.findViewById(R.id.job_fair_name);
            organizer = itemView.findViewById(R.id.organizer);
            co_organizer = itemView.findViewById(R.id.co_organizer);
            meeting_theme = itemView.findViewById(R.id.meeting_theme);
            meeting_data = itemView.findViewById(R.id.meeting_data);
            step_into = itemView.findViewById(R.id.step_into);
            // Only the button is registered as a click target here, not the whole row, and onClick
            // checks the view id before reporting.
            step_into.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.step_into) {
                onItemClilckListener.OnItemClick(v, getAdapterPosition());

            }

        }
    }

    class JobFairAreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView job_fair_name;
        Button step_into;
        OnItemClilckListener onItemClilckListener;

        public JobFairAreaViewHolder(@NonNull View itemView, OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener = onItemClilckListener;
            job_fair_name = itemView.findViewById(R.id.job_fair_name);
            step_into = itemView.findViewById(R.id.step_into);
            step_into.setOnClickListener(this);
         }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.step_into) {
                onItemClilckListener.OnItemClick(v, getAdapterPosition());

            }

        }
    }
}
