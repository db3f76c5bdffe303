/*
 * Binds a list of CommBean records to RecyclerView rows. Each row shows a circle-cropped avatar, a
 * name, a joined age/experience/education line, a labelled position name, salary and time. The
 * list is held by reference; setData replaces it and redraws every row. The constructor's type
 * flag chooses which label prefix goes before the position name. Row taps are passed by position
 * to the OnItemClick listener set through setOnItemClick.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.mine.bean.CommBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommunicateListAdapter extends RecyclerView.Adapter<CommunicateListAdapter.ViewHolder> {
    private Context context;
    private List<CommBean> commList;
    /**
     * Zero selects the first position-name prefix in onBindViewHolder; any other value selects the
     * second.
     */
    private int type;
    public CommunicateListAdapter(Context context, List<CommBean> data,int type) {
        this.context = context;
        this.commList = data;
        this.type = type;
    }

    public void setData(List<CommBean> commList){
        this.commList = commList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comm_list,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CommBean commBean = commList.get(position);
        // The avatar is cropped to a circle by the transformation, and the placeholder drawable
        // shows until the image is loaded.
        Glide.with(context).load(commBean.getHeadImg()).apply(new RequestOptions().transform(new CropCircleTransformation())
                .placeholder(R.drawable.icon_head)).into(holder.mPhotoIv);
        holder.mNameTv.setText(commBean.getRealName());
        // A separator is added only when the piece after it is non-empty. For example, age 28,
        // experience "3年" and education "本科" give "28 岁 | 3年 | 本科", while an empty experience
        // gives "28 岁 | 本科".
        String s = commBean.getAge()+" 岁"+ (TextUtils.isEmpty(commBean.getWorkingLife())?"":" | ")+commBean.getWorkingLife()+
                (commBean.getEducationDesc()==null||TextUtils.isEmpty(""+commBean.getEducationDesc())?"":" | "+
                commBean.getEducationDesc()) ;
        holder.mAgeTv.setText(s);
        // The prefix and the corner brackets around the position name are the only difference
        // between the two list modes.
        if (type==0){
            holder.mJobTv.setText("沟通过「"+commBean.getPositionName()+"」");
        }else
            holder.mJobTv.setText("求职意向「"+commBean.getPositionName()+"」");
        holder.mMoneyTv.setText(commBean.getSalaryLevel());
        holder.mTimeTv.setText(commBean.getTime());

        // The listener reads the click field at tap time, not at bind time, so a listener set
        // after binding still receives taps; the index passed on is the position captured when the
        // row was bound.
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return commList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mPhotoIv;
        private TextView mNameTv,mAgeTv,mJobTv,mMoneyTv,mTimeTv;
        private RelativeLayout mAdapterRl;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = itemView.findViewById(R.id.adapter_layout);
            mPhotoIv = itemView.findViewById(R.id.comm_photo_iv);
            mNameTv = itemView.findViewById(R.id.name_tv);
            mAgeTv = itemView.findViewById(R.id.age_tv);
            mJobTv = itemView.findViewById(R.id.job_tv);
            mMoneyTv = itemView.findViewById(R.id.money_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);

        }
    }


    private CommunicateListAdapter.OnItemClick click;
    public interface OnItemClick{
        void onClick(int pos);
    }

    public  void setOnItemClick(CommunicateListAdapter.OnItemClick click){
        this.click = click;
    }
}
