/*
 * Shows the job intentions managed from the resume screen, each row giving city, description and
 * salary along with an edit button. Pressing edit copies the row's JobIntent into a new
 * JobIntention, turning its id fields into strings. It then opens JobIntentionActivity with that
 * object as the serialized extra "jobIntention", a routeType of 3, and the current list size as
 * "intentSize".
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.JobIntent;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.JobIntention;

import java.util.List;

public class JobExpectManagerAdapter extends RecyclerView.Adapter<JobExpectManagerAdapter.MyViewHolder> {
    private List<JobIntent> list;
    Context context ;
    MyExpectClickListener myExpectClickListener;
    public interface MyExpectClickListener {
        void  myExpectClickListener(View v, int position);
    }
    public JobExpectManagerAdapter(List<JobIntent> list, Context context) {
        this.list = list;
        this.context=context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_manager_job_expect,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Unlike JobExpectAdapter, this label puts no spaces after the closing bracket and ends
        // with a middle dot, for example "「Shenzhen」Designer·".
        holder.job_name.setText("「"+list.get(position).getIntentionCityName()+"」"+list.get(position).getPositionDesc()+"·");
        holder.job_money.setText(list.get(position).getExpectedSalary());
        holder.job_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JobIntentionActivity.class);
                JobIntention intention = new JobIntention();
                intention.setExpectedSalary(list.get(position).getExpectedSalary());
                // Prefixing an empty string turns each id value into its text form, since
                // JobIntention takes these fields as strings; a null object here would become the
                // text "null".
                intention.setId("" + list.get(position).getId());
                intention.setIntentionCityId("" + list.get(position).getIntentionCityId());
                intention.setIntentionCityName(list.get(position).getIntentionCityName());
                intention.setPositionCode("" + list.get(position).getPositionCode());
                intention.setPositionDesc(list.get(position).getPositionDesc());
                intention.setResumeId("" + list.get(position).getResumeId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("jobIntention", intention);
                intent.putExtras(bundle);
                intent.putExtra("routeType", 3);
                // The size is taken when the button is pressed, not when the row was bound, so it
                // counts every item in the list at that moment.
                intent.putExtra("intentSize", list.size());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView job_name, job_money, job_edit;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            job_name = itemView.findViewById(R.id.job_name);
            job_money = itemView.findViewById(R.id.job_money);
            job_edit = itemView.findViewById(R.id.job_edit);
        }
    }

}
