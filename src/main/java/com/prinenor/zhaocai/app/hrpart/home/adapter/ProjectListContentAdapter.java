/*
 * Binds a list of project entries to rows of the shared adapter_content_list timeline layout. It
 * shows the work date view and hides the education date view. setData replaces the list and
 * rebinds every row. getItemCount reads the list's size, so the list must be non-null. Each row
 * draws its part of the timeline: the first row gets the highlighted icon and no upper connector.
 * The last row of a list with two or more entries drops its lower connector.
 */
package com.prinenor.zhaocai.app.hrpart.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.bean.ContentBean;

import java.util.List;

public class ProjectListContentAdapter extends RecyclerView.Adapter<ProjectListContentAdapter.ViewHolder>{

    private Context context;
    private List<ContentBean.ProjectExperienceListBean> projectExperienceList;

    public ProjectListContentAdapter(Context context,List<ContentBean.ProjectExperienceListBean>projectExperienceList){
        this.context = context;
        this.projectExperienceList = projectExperienceList;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so all rows are rebound.
     */
    public void setData(List<ContentBean.ProjectExperienceListBean>projectExperienceList){
        this.projectExperienceList = projectExperienceList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_content_list,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentBean.ProjectExperienceListBean bean  = this.projectExperienceList.get(position);
        holder.mEduTimeTv.setVisibility(View.GONE);
        holder.mTimeTv.setVisibility(View.VISIBLE);
        // Row 0 is the top of the timeline: its upper connector is INVISIBLE, so it keeps its
        // space, and its icon is highlighted. Later rows use the grey circle.
        if(position ==0){
            holder.line.setVisibility(View.INVISIBLE);
            holder.mIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.cricle_button));
        }else{
            holder.line.setVisibility(View.VISIBLE);
            holder.mIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_button_grey_color_999999));
        }
        // With 3 entries, position 2 equals size-1, so its lower connector is hidden. With exactly
        // one entry, size>1 fails and that single row keeps its lower connector.
        if(projectExperienceList != null && projectExperienceList.size()>1 && position == projectExperienceList.size()-1){
            holder.downLine.setVisibility(View.GONE);
        }else{
            holder.downLine.setVisibility(View.VISIBLE);
        }

        // The title reads "project · role"; the content line holds the project description.
        holder.mWorkNameTv.setText(bean.getProjectName()+ " · "+bean.getJobRole());
        // Start and end times are joined with a hyphen, so "2020.01" and "2021.06" give
        // "2020.01-2021.06".
        holder.mTimeTv.setText(bean.getStartTime() +"-"+bean.getEndTime());
        holder.mContentTv.setText(bean.getDescription());
    }

    @Override
    public int getItemCount() {
        return projectExperienceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTimeTv;
        private TextView mWorkNameTv;
        private TextView mEduTimeTv;
        private TextView mContentTv;
        private ImageView mIconIv;
        private View line;
        private View downLine;

        /**
         * Besides the views the education adapter uses, this holder also finds down_line for the
         * lower connector.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            line  = itemView.findViewById(R.id.line);
            downLine = itemView.findViewById(R.id.down_line);
            mIconIv  = itemView.findViewById(R.id.icon_status);
            mWorkNameTv  = itemView.findViewById(R.id.work_name_tv);
            mTimeTv  = itemView.findViewById(R.id.work_time_tv);
            mContentTv  = itemView.findViewById(R.id.work_content_tv);
            mEduTimeTv  = itemView.findViewById(R.id.education_time);
        }
    }
}
