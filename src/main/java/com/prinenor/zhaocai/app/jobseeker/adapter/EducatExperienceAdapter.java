/*
 * Lists a job seeker's education entries as a vertical timeline and opens the editing screen for
 * the entry whose edit button is tapped. It reuses the item_work_experience row layout, so the
 * school name goes into company_name and the major and degree go into post_name. The edit button
 * starts EducationaExperienceActivity, passing a routeType of 2 and the whole entry as a
 * Serializable extra. Rows themselves have no click handling, and only the edit text view reacts
 * to taps.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.EducationaExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.EducationExperience;

import java.io.Serializable;
import java.util.List;

public class EducatExperienceAdapter extends RecyclerView.Adapter<EducatExperienceAdapter.MyViewHolder>{
    private List<EducationExperience> list;
    Context context;
    public EducatExperienceAdapter(List<EducationExperience> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public EducatExperienceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_experience, parent, false);
        return new EducatExperienceAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EducatExperienceAdapter.MyViewHolder holder, final int position) {
        holder.company_name.setText(list.get(position).getSchoolName());
        // Builds "major·level". The dot is only added when the major text is not empty: "Physics"
        // and "Bachelor" give "Physics·Bachelor", while an empty major gives just "Bachelor".
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(list.get(position).getProfessionalName());
        if(stringBuffer.length()>0){
            stringBuffer.append("·");
        }
        stringBuffer.append(list.get(position).getEducationLevelDesc());
        holder.post_name.setText(stringBuffer.toString());
        // The dates are shown as "admission-graduation" using the strings from the entry, with no
        // date formatting.
        holder.work_date_range.setText(list.get(position).getAdmissionTime() + "-" + list.get(position).getGraduationTime());
      // The first row hides its connector line so the timeline starts at the top entry. Later rows
      // show the line and get the grey circle icon.
      if (position == 0) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.icon_status.setBackground(context.getResources().getDrawable(R.drawable.cricle_grey_button));
        }
        // A fresh listener is set on every bind. It captures the position passed to this bind,
        // which is why position is declared final.
        holder.edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EducationaExperienceActivity.class);
                // The receiving activity reads routeType and the entry under the key
                // "educationaExperience".
                intent.putExtra("routeType",2);
                Bundle bundle = new Bundle();
                // The cast needs EducationExperience to implement Serializable. Otherwise a
                // ClassCastException is raised when the button is tapped.
                bundle.putSerializable("educationaExperience", (Serializable) list.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon_status;
        TextView edit_tv, post_name, work_date_range, company_name;
        View line;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            company_name = itemView.findViewById(R.id.company_name);
            edit_tv = itemView.findViewById(R.id.edit_tv);
            post_name = itemView.findViewById(R.id.post_name);
            work_date_range = itemView.findViewById(R.id.work_date_range);
            line = itemView.findViewById(R.id.line);
            icon_status = itemView.findViewById(R.id.icon_status);
        }
    }
}
