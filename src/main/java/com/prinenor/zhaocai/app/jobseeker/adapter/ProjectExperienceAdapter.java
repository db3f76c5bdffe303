/*
 * Shows project-experience entries as a vertical timeline in the work-experience row layout:
 * project name, role and a start-end date range beside a grey status dot. Connector lines above
 * and below each dot are toggled by position so the timeline has no dangling ends. Each row's edit
 * link opens ProjectExperienceActivity with routeType 2 and the entry as a serializable extra
 * under "projectbean".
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
import com.prinenor.zhaocai.app.jobseeker.activity.ProjectExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ProjectExperience;

import java.io.Serializable;
import java.util.List;

public class ProjectExperienceAdapter extends RecyclerView.Adapter<ProjectExperienceAdapter.MyViewHolder> {
    private List<ProjectExperience> list;

    Context context;
    public ProjectExperienceAdapter(List<ProjectExperience> list,Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_experience,viewGroup,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.company_name.setText(list.get(i).getProjectName());
        myViewHolder.post_name.setText(list.get(i).getJobRole());
        // Start and end are joined with a hyphen as given, so "S" and "E" show "S-E"; a null value
        // prints as "null".
        myViewHolder.work_date_range.setText(list.get(i).getStartTime()+"-"+list.get(i).getEndTime());

        // Both connectors are reset to visible first because a recycled row may still carry the
        // hidden line of a first or last row.
        myViewHolder.line.setVisibility(View.VISIBLE);
        myViewHolder.downLine.setVisibility(View.VISIBLE);
        // The first row hides its upper line and the last hides its lower one; with three items,
        // row 0 hides the top, row 1 keeps both and row 2 hides the bottom. A single item loses
        // only its top line, because index 0 never reaches the last-row check.
        if(i==0){
            myViewHolder.line.setVisibility(View.INVISIBLE);
        }else{
            if(i==(list.size()-1)){
                myViewHolder.downLine.setVisibility(View.INVISIBLE);
            }

        }

        myViewHolder.icon_status.setBackground(context.getResources().getDrawable(R.drawable.cricle_grey_button));

        // A new listener is set on every bind so it captures the index of the item now shown; the
        // cast requires the entry to implement Serializable.
        myViewHolder.edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectExperienceActivity.class);
                intent.putExtra("routeType",2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("projectbean", (Serializable) list.get(i));
                intent.putExtras(bundle);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView company_name,post_name,edit_tv,work_date_range;
        View line,downLine;
        ImageView icon_status;
        public MyViewHolder(View view){
            super(view);
            company_name = view.findViewById(R.id.company_name);
            edit_tv = view.findViewById(R.id.edit_tv);
            post_name = view.findViewById(R.id.post_name);
            work_date_range = view.findViewById(R.id.work_date_range);
            line = view.findViewById(R.id.line);
            downLine = view.findViewById(R.id.down_line);
            icon_status = view.findViewById(R.id.icon_status);
        }
    }
}
