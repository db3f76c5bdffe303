/*
 * Lists a job seeker's job intentions, one row per JobIntention, showing the city, position
 * description and expected salary. Whole-row taps go to a MyExpectClickListener along with the
 * adapter position. The listener is handed to each holder when the holder is created, so it has to
 * be set before the list first lays out its rows.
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.JobIntention;

import java.util.List;

public class JobExpectAdapter  extends RecyclerView.Adapter<JobExpectAdapter.MyViewHolder> {
    private List<JobIntention> list;
    Context context ;
    MyExpectClickListener myExpectClickListener;
    public interface MyExpectClickListener {
        void  myExpectClickListener(View v, int position);
    }
    public JobExpectAdapter(List<JobIntention> list,Context context) {
        this.list = list;
        this.context=context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_job_expect,parent,false);
        MyViewHolder holder=new MyViewHolder(view,myExpectClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // The label is the city in corner brackets, two spaces, then the description: city
        // "Shenzhen" and description "Designer" give "「Shenzhen」  Designer". Because this is
        // string concatenation, a null value shows as the text "null".
        holder.job_name.setText("「"+list.get(position).getIntentionCityName()+"」  "+list.get(position).getPositionDesc());
        holder.job_money.setText(list.get(position).getExpectedSalary());


    }
    @Override
    public int getItemCount() {
        return list.size();
    }

     class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView job_name,job_money;
        MyExpectClickListener myExpectClickListener;
        public MyViewHolder(@NonNull View itemView, MyExpectClickListener myExpectClickListener) {
            super(itemView);
            this.myExpectClickListener=myExpectClickListener;
            job_name=itemView.findViewById(R.id.job_name);
            job_money=itemView.findViewById(R.id.job_money);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than bind time, so it follows any inserts
            // and removals made since the row was bound.
            myExpectClickListener.myExpectClickListener(view,getAdapterPosition());

        }
    }
    public void setMyExpectClickListener(MyExpectClickListener myExpectClickListener) {
        this.myExpectClickListener = myExpectClickListener;
    }

}
