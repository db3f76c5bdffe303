/*
 * Shows work-experience entries as a vertical timeline: company name, job type and an
 * entry-departure date range beside a grey status dot, with connector lines above and below.
 * Connectors are toggled by position so the first and last rows have no dangling ends. Each row's
 * edit link opens WorkExperienceActivity with routeType 2 and the entry as a serializable extra
 * under "workExperience".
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
import com.prinenor.zhaocai.app.jobseeker.persioninfo.WorkExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.WorkExperience;

import java.io.Serializable;
import java.util.List;

public class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.MyViewHolder> {
    private List<WorkExperience> list;


    Context context;
    public WorkExperienceAdapter(List<WorkExperience> list,Context context){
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
    public void onBindViewHolder(@NonNull WorkExperienceAdapter.MyViewHolder myViewHolder, int i) {
        myViewHolder.company_name.setText(list.get(i).getCompanyName());
        myViewHolder.post_name.setText(list.get(i).getJobTypeDesc());
        // Entry and departure times are joined with a hyphen as given; a null value prints as
        // "null".
        myViewHolder.work_date_range.setText(list.get(i).getEntryTime()+"-"+list.get(i).getDepartureTime());
        // Both connectors are reset first since a recycled row may still have a first or last
        // row's hidden line.
        myViewHolder.line.setVisibility(View.VISIBLE);
        myViewHolder.downLine.setVisibility(View.VISIBLE);
        // Row 0 hides the upper line and the last row the lower one; with four items, rows 1 and 2
        // keep both. A one-item list hides only the top line, as index 0 never reaches the
        // last-row check.
        if(i==0){

                myViewHolder.line.setVisibility(View.INVISIBLE);


        }else{
            if(i==(list.size()-1)){
                        myViewHolder.downLine.setVisibility(View.INVISIBLE);

            }

        }

        myViewHolder.icon_status.setBackground(context.getResources().getDrawable(R.drawable.cricle_grey_button));

        // Rebuilt on every bind so the captured index matches the item now shown; the cast
        // requires the entry to implement Serializable.
        myViewHolder.edit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WorkExperienceActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("workExperience", (Serializable) list.get(i));
                intent.putExtras(bundle);
                intent.putExtra("routeType",2);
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
