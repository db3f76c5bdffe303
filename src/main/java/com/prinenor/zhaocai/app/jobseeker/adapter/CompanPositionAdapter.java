/*
 * Shows the positions a company has posted, one row each: job name, salary, recruiter with their
 * title, and a "city | experience | education" line. The divider is hidden under the last row. A
 * tap on a whole row goes to OnItemClilckListener with the row view and its adapter position. Each
 * holder copies the listener when it is created, so the listener must be set before rows are
 * created to reach them.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyDetailBean;

import java.util.List;

public class CompanPositionAdapter extends RecyclerView.Adapter<CompanPositionAdapter.MyViewHolder> {

    Context context;
    List<CompanyDetailBean.CompanyPost> list;
    public CompanPositionAdapter(Context context, List<CompanyDetailBean.CompanyPost> list){
        this.context=context;
        this.list=list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载布局
        View view=LayoutInflater.from(context).inflate(R.layout.item_company_position_info,parent,false);
        // The listener is handed over only here, at holder creation; holders made before
        // setOnItemClilckListener keep the old value.
        return new MyViewHolder(view,onItemClilckListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       holder.post_name.setText(list.get(position).getPositionName());
       // Only the exact level "0-0" is replaced by the text 面议. Any other level, for example
       // "10-15K", is shown as it is.
       if(list.get(position).getSalaryLevel().equals("0-0")){
           holder.salary_area.setText("面议");
       }else {
           holder.salary_area.setText(list.get(position).getSalaryLevel());
       }
             holder.company_name.setText(list.get(position).getRecruiter()+" | " +list.get(position).getRecruiterPosition());
        // With city "A", experience "1-3年" and education "本科", the line reads "A | 1-3年 | 本科".
        String poly = list.get(position).getCityName() + " | " + list.get(position).getExperienceRequireDesc() + " | " + list.get(position).getEducationRequireDesc();
        holder.post_claim.setText(poly);
        // With 4 items only position 3 hides the divider. The else branch restores it on recycled
        // holders that last showed the final row.
        if(position==list.size()-1){
          holder.split_line.setVisibility(View.GONE);
        }else {
          holder.split_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener){
        this.onItemClilckListener=onItemClilckListener;
    }
    /**
     * Read only when new holders are created, not at click time.
     */
    OnItemClilckListener onItemClilckListener=null;

    public interface OnItemClilckListener{
        void OnItemClick(View item,int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView post_name,salary_area,company_name,post_claim; View split_line;
        OnItemClilckListener onItemClilckListener;
        public MyViewHolder(View itemView,OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener=onItemClilckListener;
            itemView.setOnClickListener(this);
            post_name=itemView.findViewById(R.id.post_name);
            salary_area=itemView.findViewById(R.id.salary_area);
            company_name=itemView.findViewById(R.id.company_name);
            post_claim=itemView.findViewById(R.id.post_claim);
            split_line=itemView.findViewById(R.id.split_line);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at the moment of the tap, which can
            // differ from the position it was bound at after items move.
            onItemClilckListener.OnItemClick(v,getAdapterPosition());
        }
    }

}
