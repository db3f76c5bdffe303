/*
 * Lists the job seeker's interview invitations. Each row shows the company logo, company name,
 * interview start date, post name, salary and a coloured status label taken from the interview's
 * state code. Row taps go to MyInterviewClickListener with the row's adapter position. Each holder
 * keeps the listener it was given when created, so setMyInterviewClickListener has to be called
 * before the RecyclerView builds rows. The list passed to the constructor is kept by reference and
 * read on every bind.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.InterviewObj;

import java.util.List;

public class InterviewAdapter extends RecyclerView.Adapter<InterviewAdapter.MyViewHolder> {
    Context context;
    private List<InterviewObj> list;
    MyInterviewClickListener myInterviewClickListener;

    public InterviewAdapter(List<InterviewObj> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public InterviewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_interview, parent, false);
        return new InterviewAdapter.MyViewHolder(view, myInterviewClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewAdapter.MyViewHolder holder, final int position) {
        //公司logo，加载失败时显示默认图标
        Glide.with(context).load(list.get(position).getOrgLogo()).error(context.getResources().getDrawable(R.drawable.company_default_icon)).into(holder.company_logo);
         // The company name, start date and post name are shown as the strings from InterviewObj,
         // with no formatting.
         holder.company_name.setText(list.get(position).getCompanyName());
        holder.interview_time.setText(list.get(position).getStartDate());
        holder.post_name.setText(list.get(position).getPositionName());
        // A salary level of exactly "0-0" is shown as 面议 (negotiable). Any other value is shown as
        // it is.
        if(list.get(position).getSalaryLevel().equals("0-0")){
            holder.post_money.setText("面议");
        }else {
            holder.post_money.setText( list.get(position).getSalaryLevel());
        }


        // States 0 (待接受, awaiting acceptance) and 1 (待面试, awaiting interview) are shown in
        // blue_button_color. States 2 (已取消, cancelled), 3 (已结束, finished) and 4 (已拒绝, declined)
        // use user_auth_name_et.
        switch (list.get(position).getState()){
            case 0:
                holder.interview_status.setText("待接受");
                holder.interview_status.setTextColor(context.getResources().getColor(R.color.blue_button_color));
                break;
            case 1:
                holder.interview_status.setText("待面试");
                holder.interview_status.setTextColor(context.getResources().getColor(R.color.blue_button_color));
                break;
            case 2:
                holder.interview_status.setText("已取消");
                holder.interview_status.setTextColor(context.getResources().getColor(R.color.user_auth_name_et));
                break;
            case 3:
                holder.interview_status.setText("已结束");
                holder.interview_status.setTextColor(context.getResources().getColor(R.color.user_auth_name_et));
                break;
            case 4:
                holder.interview_status.setText("已拒绝");
                holder.interview_status.setTextColor(context.getResources().getColor(R.color.user_auth_name_et));
                break;
            // Any other state sets neither the text nor the colour, so the row keeps whatever
            // status view it already had.
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holders copy the listener only in onCreateViewHolder, so set it before the rows are created.
     */
    public void setMyInterviewClickListener(MyInterviewClickListener myInterviewClickListener) {
        this.myInterviewClickListener = myInterviewClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyInterviewClickListener myInterviewClickListener;
        ImageView company_logo;
        TextView company_name,interview_time,post_name,post_money,interview_status;

        public MyViewHolder(@NonNull View itemView, MyInterviewClickListener myInterviewClickListener) {
            super(itemView);
            this.myInterviewClickListener = myInterviewClickListener;
            company_logo = itemView.findViewById(R.id.company_logo);
            company_name = itemView.findViewById(R.id.company_name);
            interview_time = itemView.findViewById(R.id.interview_time);
            post_name = itemView.findViewById(R.id.post_name);
            post_money = itemView.findViewById(R.id.post_money);
            interview_status = itemView.findViewById(R.id.interview_status);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the tapped row's current adapter position so the caller can find the
            // matching InterviewObj in its list.
            myInterviewClickListener.myInterviewClickListener(v, getAdapterPosition());
        }
    }

    public interface MyInterviewClickListener {
        void myInterviewClickListener(View v, int i);
    }
}
