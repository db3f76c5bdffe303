/*
 * Binds a list of education entries to rows of the shared adapter_content_list timeline layout,
 * one row per entry. The list is held by reference and replaced through setData, which rebinds
 * every row. getItemCount reads the list's size, so the list must be non-null whenever the adapter
 * is attached. Each bind puts the row in its education form: the education date view is shown and
 * the work date view is hidden, because the work and project adapters use the same layout.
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

public class EducationListContentAdapter extends RecyclerView.Adapter<EducationListContentAdapter.ViewHolder>{

    private Context context;
    private List<ContentBean.EducationExperienceListBean>educationExperienceList;

    public EducationListContentAdapter(Context context,List<ContentBean.EducationExperienceListBean>educationExperienceList){
        this.context = context;
        this.educationExperienceList = educationExperienceList;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound
     * against the new entries.
     */
    public void setData(List<ContentBean.EducationExperienceListBean>educationExperienceList){
        this.educationExperienceList = educationExperienceList;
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
        ContentBean.EducationExperienceListBean bean = educationExperienceList.get(position);
        // Both visibilities are set on every bind, so the row shows only the education date view
        // and never the work date view.
        holder.mEduTimeTv.setVisibility(View.VISIBLE);
        holder.mTimeTv.setVisibility(View.GONE);
        // The first entry is drawn as the top of the timeline, with the highlighted circle and the
        // upper connector hidden. INVISIBLE keeps the connector's space. Every later row gets the
        // grey circle and a visible connector.
        if(position ==0){
            holder.line.setVisibility(View.INVISIBLE);
            holder.mIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.cricle_button));
        }else{
            holder.line.setVisibility(View.VISIBLE);
            holder.mIconIv.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_button_grey_color_999999));
        }
        holder.mWorkNameTv.setText(bean.getSchoolName());
        // Admission and graduation times are joined with a hyphen, so "2015.09" and "2019.06" give
        // "2015.09-2019.06".
        holder.mEduTimeTv.setText(bean.getAdmissionTime()+"-"+bean.getGraduationTime());
        // Major and education level share one line, separated by " · ".
        holder.mContentTv.setText(bean.getProfessionalName()+ " · "+bean.getEducationLevelDesc());
    }

    @Override
    public int getItemCount() {
        return educationExperienceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTimeTv;
        private TextView mWorkNameTv;
        private TextView mEduTimeTv;
        private TextView mContentTv;
        private ImageView mIconIv;
        private View line;

        /**
         * Looks up each child view once per inflated row, so binds can reuse the references
         * instead of searching again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            line  = itemView.findViewById(R.id.line);
            mIconIv  = itemView.findViewById(R.id.icon_status);
            mWorkNameTv  = itemView.findViewById(R.id.work_name_tv);
            mTimeTv  = itemView.findViewById(R.id.work_time_tv);
            mContentTv  = itemView.findViewById(R.id.work_content_tv);
            mEduTimeTv  = itemView.findViewById(R.id.education_time);
        }
    }
}
