/*
 * Shows a mixed list of InterviewData as three kinds of row, company recruitment rooms, job fairs
 * and job fair areas, chosen from each item's type. getItemViewType maps the type to a view-type
 * code, and onCreateViewHolder inflates the matching layout and builds a holder that copies the
 * current click listener. onBindViewHolder then dispatches on the holder's class to one fill
 * method per kind. Clicks reach the single OnItemClilckListener with the adapter position: on
 * company rows the whole row is the target, on the other two only the step_into button. The
 * listener must be set before holders are created.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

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
import com.prinenor.zhaocai.app.jobseeker.adapter.PostSampleAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SpeciaRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These codes are what getItemViewType returns, and onCreateViewHolder branches on them as the
     * literals 0, 1 and anything else, so the values and that branching must stay in step.
     */
    private final int COMPANY_RECRUIT = 0;
    private final int JOB_FAIR = 1;
    private final int FAIR_AREA = 2;
    private Context context;
    private List<InterviewData> list;
    /**
     * Replaced with a new PostSampleAdapter on every company bind, so the field only holds the
     * most recently created one.
     */
    private PostSampleAdapter postSampleAdapter;

    public SpeciaRoomListAdapter(Context context, List<InterviewData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to the area row and type 2 to the fair row; any other type, including 0 or
        // unknown values, is shown as a company recruitment row.
        if (list.get(position).getType() == 1) {
            return FAIR_AREA;
        } else if (list.get(position).getType() == 2) {
            return JOB_FAIR;
        } else {
            return COMPANY_RECRUIT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 0 inflates the company layout, 1 the fair layout and anything else the area layout. Each
        // holder receives the listener as it stands now, so setting the listener later does not
        // reach holders already created.
        if (i == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_company_recruitment, viewGroup, false);
            return new MyViewHolder(view, onItemClilckListener);
        } else if (i == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_job_fair, viewGroup, false);
            return new JobFairViewHolder(view, onItemClilckListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_job_fair_area, viewGroup, false);
            return new JobFairAreaViewHolder(view, onItemClilckListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches by holder class rather than by view type, which agrees with
        // onCreateViewHolder as long as each layout keeps its own holder class.
        if (viewHolder instanceof MyViewHolder) {
            setComplanyData((MyViewHolder) viewHolder, i);
        } else if (viewHolder instanceof JobFairViewHolder) {
            setJobFairData((JobFairViewHolder) viewHolder, i);
        } else if (viewHolder instanceof JobFairAreaViewHolder) {
            JobFairAreaViewHolder jobFairAreaViewHolder = (JobFairAreaViewHolder) viewHolder;
            setJobFairAreaData(jobFairAreaViewHolder, i);
        }
    }

    public void setComplanyData(final MyViewHolder viewHolder, int position) {
        // Each bind builds a fresh nested adapter and layout manager from this item's position
        // list, so a recycled holder never shows another item's positions.
        postSampleAdapter = new PostSampleAdapter(list.get(position).getOrgUserPosInfos(),
                context);
        viewHolder.post_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.post_recyclerview.setAdapter(postSampleAdapter);

        // Touches on the nested list are forwarded to the row's own touch handling and its result
        // is returned, so a tap on the positions area is handled as a tap on the row.
        viewHolder.post_recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return viewHolder.itemView.onTouchEvent(motionEvent);
            }
        });
        // The head image is cropped to a circle, and the same company drawable is shown while it
        // loads and if loading fails.
        Glide.with(context)
                .load(list.get(position).getHeadImg())
                .apply(new RequestOptions().transform(new CropCircleTransformation())//圆形裁剪
                        .error(R.drawable.f2_company_img)//加载失败图片
                        .placeholder(R.drawable.f2_company_img))//加载中图片
                .into(viewHolder.company_img);
        // Joins the user name and the position with a middle dot, so "Name" and "Role" display as
        // "Name·Role".
        viewHolder.recruit_name.setText(list.get(position).getUserName() + "·" + list.get(position).getPosition());
        viewHolder.recruit_company.setText(list.get(position).getCompanyName());
        viewHolder.company_welcome.setText(list.get(position).getRoomTitle());
        // Only the value 1 counts as online; any other value shows the offline text and icon.
        if (list.get(position).getIsOnline() == 1) {
            viewHolder.status_tv.setText(context.getResources().getString(R.string.online));
            viewHolder.hr_status.setImageDrawable(context.getDrawable(R.drawable.status_online));
        } else {
            viewHolder.status_tv.setText(context.getResources().getString(R.string.offline));
            viewHolder.hr_status.setImageDrawable(context.getDrawable(R.drawable.offline_icon));
        }
    }

    public void setJobFairData(JobFairViewHolder holder, int position) {
        holder.job_fair_name.setText(list.get(position).getTitle());
        holder.organizer.setText(context.getResources().getString(R.string.organizer_name)
                + list.get(position).getOrganizeCompany());
        // Starts from the co-organizer label and appends the names one per line with no trailing
        // newline, so ["X","Y"] gives the label followed by "X\nY". An empty list leaves only the
        // label. The list is fetched again on every pass, so getCoOrganizeCompanyList must not
        // return null.
        StringBuffer stringBuffer = new StringBuffer(context.getResources().getString(R.string.co_organizer));
        for (int i = 0; i < list.get(position).getCoOrganizeCompanyList().size(); i++) {
            stringBuffer.append(list.get(position).getCoOrganizeCompanyList().get(i));
            if (i != list.get(position).getCoOrganizeCompanyList().size() - 1) {
                stringBuffer.append("\n");
            }
        }
        holder.co_organizer.setText(stringBuffer.toString());
        // Each of these lines is a label resource followed by the raw value from the item.
        holder.meeting_theme.setText(context.getResources().getString(R.string.theme) + list.get(position).getTheme());
        holder.meeting_data.setText(context.getResources().getString(R.string.start_time) + list.get(position).getStartTime());

    }

    /**
     * Area rows fill only the title; the rest of the layout stays as it was inflated.
     */
    public void setJobFairAreaData(JobFairAreaViewHolder holder, int position) {
        holder.job_fair_name.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Package-visible and null until set; each holder copies whatever value this field has when
     * the holder is created.
     */
    OnItemClilckListener onItemClilckListener = null;

    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener) {
        this.onItemClilckListener = onItemClilckListener;
    }

    public interface OnItemClilckListener {
        public void OnItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClilckListener onItemClilckListener;
        RecyclerView post_recyclerview;
        ImageView company_img;
        TextView recruit_name;
        TextView recruit_company;
        ImageView hr_status;
        TextView status_tv;
        TextView company_welcome;

        public MyViewHolder(View view, OnItemClilckListener onItemClilckListener) {
            super(view);
            this.onItemClilckListener = onItemClilckListener;
            // On company rows the whole item view is the click target.
            view.setOnClickListener(this);
            company_img = view.findViewById(R.id.company_img);
            recruit_name = view.findViewById(R.id.recruit_name);
            recruit_company = view.findViewById(R.id.recruit_company);
            hr_status = view.findViewById(R.id.hr_status);
            status_tv = view.findViewById(R.id.status_tv);
            company_welcome = view.findViewById(R.id.company_welcome);
            post_recyclerview = view.findViewById(R.id.post_recyclerview);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at the moment of the tap, which can be
            // RecyclerView.NO_POSITION while the row is being removed.
            onItemClilckListener.OnItemClick(view, getAdapterPosition());
        }
    }

    class JobFairViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClilckListener onItemClilckListener;
        TextView job_fair_name;
        TextView organizer;
        TextView co_organizer;
        TextView meeting_theme;
        TextView meeting_data;
        Button step_into;

        public JobFairViewHolder(View view, OnItemClilckListener onItemClilckListener) {
            super(view);
            this.onItemClilckListener = onItemClilckListener;
            job_fair_name = view.findViewById(R.id.job_fair_name);
            organizer = view.findViewById(R.id.organizer);
            co_organizer = view.findViewById(R.id.co_organizer);
            meeting_theme = view.findViewById(R.id.meeting_theme);
            meeting_data = view.findViewById(R.id.meeting_data);
            step_into = view.findViewById(R.id.step_into);
            // Only the step_into button is made clickable, not the row itself.
            step_into.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Only a click whose source has the step_into id reaches the listener.
            if (view.getId() == R.id.step_into)
                onItemClilckListener.OnItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Follows the same click rule as the fair holder but holds only a title view and the button.
     */
    class JobFairAreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClilckListener onItemClilckListener;
        TextView job_fair_name;
        Button step_into;

        public JobFairAreaViewHolder(View view, OnItemClilckListener onItemClilckListener) {
            super(view);
            this.onItemClilckListener = onItemClilckListener;
            job_fair_name = view.findViewById(R.id.job_fair_name);
            step_into = view.findViewById(R.id.step_into);
            step_into.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.step_into)
                onItemClilckListener.OnItemClick(view, getAdapterPosition());
        }
    }
}
