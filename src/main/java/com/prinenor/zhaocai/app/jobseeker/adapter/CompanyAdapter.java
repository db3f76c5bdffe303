/*
 * Lists companies, one row each, showing the abbreviation, a "scale|industry" line, and a hot-jobs
 * line built as HTML. A tap on a whole row goes to OnItemClilckListener with the row view and the
 * adapter position at tap time. The listener is copied into each holder when the holder is
 * created, so it must be set before the list creates its rows.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyInfo;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {
    Context context;
    List<CompanyInfo> list;
    public CompanyAdapter(Context context,List<CompanyInfo> list){
        this.context=context;
        this.list=list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载布局
        View view=LayoutInflater.from(context).inflate(R.layout.item_company,parent,false);
        // Holders keep the listener current at this moment; setting a new listener later does not
        // reach rows that already exist.
        return new MyViewHolder(view,onItemClilckListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
       holder.company_name.setText(list.get(position).getAbbreviation());
       // The scale's text, e.g. "100-499人", then "|" and the industry.
       holder.company_info.setText(list.get(position).getCompanyScaleDesc()+"|"+list.get(position).getIndustryTypeDesc());
       // The HTML wraps the hot position's name in a blue font tag, then appends the salary, "等",
       // the live post count and "个热招职位". Name "Java", salary "10-15K" and count 3 give
       // "热招：Java10-15K等3个热招职位" with "Java" blue.
       String result="热招：<font color='#479DFC'>"+list.get(position).getHotPositionName()+"</font>"+list.get(position).getHotSalaryLevel()+"等"+list.get(position).getLivePosNum()+"个热招职位";
       // Html.fromHtml turns the font tag into a colored span, so only the position name is
       // colored.
       holder.post_text.setText(Html.fromHtml(result));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener){
        this.onItemClilckListener=onItemClilckListener;
    }
    OnItemClilckListener onItemClilckListener=null;

    public interface OnItemClilckListener{
        void OnItemClick(View item,int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView company_img; TextView company_name; TextView company_info;TextView post_text;
        OnItemClilckListener onItemClilckListener;
        public MyViewHolder(View itemView,OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener=onItemClilckListener;
            // The whole row is clickable, not just a single child view.
            itemView.setOnClickListener(this);
            company_img=itemView.findViewById(R.id.company_img);
            company_name=itemView.findViewById(R.id.company_name);
            company_info=itemView.findViewById(R.id.company_info);
            post_text=itemView.findViewById(R.id.post_text); 
        }

        @Override
        public void onClick(View v) {
            onItemClilckListener.OnItemClick(v,getAdapterPosition());
        }
    }
}
