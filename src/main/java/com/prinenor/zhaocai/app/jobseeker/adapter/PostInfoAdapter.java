/*
 * Renders job postings as cards with position name, salary, company, a circular recruiter avatar
 * loaded by Glide, a recruiter line, an optional distance and a requirements summary. The three
 * constructors share context and list and set either type or showdistance, leaving the other at 0
 * or false. type decides which recruiter field is shown. Card taps go through
 * OnItemClilckListener, which each holder copies at creation, so setOnItemClilckListener must be
 * called before the list lays out its first rows.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PostInfoAdapter extends RecyclerView.Adapter<PostInfoAdapter.MyViewHolder> {

    Context context;
    List<PostInfo> list;
    boolean showdistance;
    /**
     * Value 1 makes the recruiter line use getRecruiterName; any other value, including the
     * default 0, uses getRecruiter.
     */
    int type;
    OnItemClilckListener onItemClilckListener=null;

    public PostInfoAdapter(Context context, List<PostInfo> list){
        this.context = context;
        this.list = list;

    }
    public PostInfoAdapter(Context context, List<PostInfo> list,int type){
        this.context = context;
        this.list = list;
        this.type = type;

    }
    public PostInfoAdapter(Context context, List<PostInfo> list,boolean showdistance){
        this.context = context;
        this.list = list;
        this.showdistance  = showdistance;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_info, viewGroup,false);
        // The holder keeps this listener reference for its whole life.
        MyViewHolder myViewHolder = new MyViewHolder(view,onItemClilckListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
     // A null entry is skipped, so its row keeps whatever an earlier bind left in the views.
     if(list.get(i)!=null){
         myViewHolder.post_name.setText(TextUtils.isEmpty(list.get(i).getPositionName()) ? "" : list.get(i).getPositionName());
         // The string "0-0" shows the negotiable-salary text instead of a range; any other value
         // is shown unchanged.
         if (list.get(i).getSalaryLevel().equals("0-0")) {
             myViewHolder.salary_area.setText("面议");
         } else {
             myViewHolder.salary_area.setText(list.get(i).getSalaryLevel());
         }

         myViewHolder.company_name.setText(list.get(i).getOrgName());
         Glide.with(context).load(list.get(i).getRecruiterHeadImg()).apply(new RequestOptions()
                 .transform(new CropCircleTransformation())
                 //用来设置加载Url出现异常时显示的占位符drawable
                 .error(context.getResources().getDrawable(R.mipmap.seeker_hr_default_icon))
                 //用来设置空地址和空对象时显示的占位符drawable
                 .placeholder(context.getResources().getDrawable(R.mipmap.seeker_hr_default_icon))).into(myViewHolder.hr_img);
         Log.e("adapter-->",JSON.toJSONString(list.get(i)));
         // The recruiter line is "name·position", or just the name when the position is empty;
         // name "A" with position "HR" gives "A·HR".
         if(type==1){
             if(TextUtils.isEmpty(list.get(i).getRecruiterPosition())){
                 myViewHolder.post_hr.setText(list.get(i).getRecruiterName());
             }else{
                 myViewHolder.post_hr.setText(list.get(i).getRecruiterName()+ "·" + list.get(i).getRecruiterPosition());
             }
         }else{
             if(TextUtils.isEmpty(list.get(i).getRecruiterPosition())){
                 myViewHolder.post_hr.setText(list.get(i).getRecruiter());
             }else{
                 myViewHolder.post_hr.setText(list.get(i).getRecruiter()+ "·" + list.get(i).getRecruiterPosition());
             }
         }

         // A null, empty or blank distance hides the label; both GONE and VISIBLE are set
         // explicitly because holders are reused.
         if(list.get(i).getDistance()==null||list.get(i).getDistance().trim().equals("")){
             myViewHolder.company_distance.setVisibility(View.GONE);

         }else{
             myViewHolder.company_distance.setVisibility(View.VISIBLE);
             // The value is read as kilometres: above 1 the raw string gets a "km" suffix,
             // otherwise it is scaled to metres and printed as a double, so "0.5" shows "500.0m"
             // and exactly "1" shows "1000.0m". A non-numeric string makes parseDouble throw
             // NumberFormatException.
             double dis = Double.parseDouble(list.get(i).getDistance());
             if(dis>1){
                 myViewHolder.company_distance.setText(list.get(i).getDistance()+"km");
             }else{
                 dis = dis*1000;
                 myViewHolder.company_distance.setText(dis+"m");
             }


         }
         // Joins experience, education, city and district with " | ", skipping null or empty
         // parts. Later parts are appended only once the buffer is non-empty, so a null or empty
         // experience leaves the whole summary empty; experience "E", empty education and city "C"
         // give "E | C".
         StringBuffer stringBuffer = new StringBuffer("");

         if(list.get(i).getExperienceRequireDesc()!=null) {
             stringBuffer.append(list.get(i).getExperienceRequireDesc());
         }

         if(stringBuffer.length() > 0){
             if(list.get(i).getEducationRequireDesc()!=null&&!list.get(i).getEducationRequireDesc().equals("")) {
                 stringBuffer.append(" | ");
                 stringBuffer.append(list.get(i).getEducationRequireDesc());
             }
         }
         if(stringBuffer.length() > 0){
             if(list.get(i).getCityName()!=null&&!list.get(i).getCityName().equals("")) {
                 stringBuffer.append(" | ");
                 stringBuffer.append(list.get(i).getCityName());
             }
         }
         if(stringBuffer.length() > 0){
             if(list.get(i).getDistrictName()!=null&&!list.get(i).getDistrictName().equals("")) {
                 stringBuffer.append(" | ");
                 stringBuffer.append(list.get(i).getDistrictName());
             }
         }

         myViewHolder.post_claim.setText(stringBuffer.toString());
     }
    }

    @Override
    public int getItemCount() {
        Log.e("getItemCount","getItemCount---"+list.size());
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
          TextView post_name;
          TextView company_name;

          TextView post_claim;
          TextView post_hr;
          ImageView hr_img;
          TextView company_distance;
          OnItemClilckListener onItemClilckListener;
         TextView salary_area;

          public MyViewHolder(View view,OnItemClilckListener onItemClilckListener) {
             super(view);
             this.onItemClilckListener = onItemClilckListener;
             view.setOnClickListener(this);
             post_name = view.findViewById(R.id.post_name);
             salary_area = view.findViewById(R.id.salary_area);
             company_name = view.findViewById(R.id.company_name);

             post_claim = view.findViewById(R.id.post_claim);
             hr_img = view.findViewById(R.id.hr_img);
             post_hr = view.findViewById(R.id.post_hr);
             company_distance = view.findViewById(R.id.company_distance);

         }

        @Override
        public void onClick(View v) {
            // Sends the tapped view and the holder's current adapter position; the owner looks the
            // posting up in its own list.
            onItemClilckListener.OnItemClick(v,getAdapterPosition());
        }
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener){
        this.onItemClilckListener = onItemClilckListener;
    }


    public interface OnItemClilckListener{
        void OnItemClick(View view, int position);
    }
}
