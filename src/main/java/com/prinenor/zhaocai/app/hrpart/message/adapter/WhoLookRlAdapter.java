/*
 * Lists LookBean entries, one row per bean. Each row shows a circle-cropped head image loaded
 * through Glide, the name, a summary line, the position name and the salary level. setData swaps
 * in a new list and redraws every row. Tapping a row passes its position to the OnItemClick set
 * through setOnItemClick.
 */
package com.prinenor.zhaocai.app.hrpart.message.adapter;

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
import com.prinenor.zhaocai.app.hrpart.message.bean.LookBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WhoLookRlAdapter extends RecyclerView.Adapter<WhoLookRlAdapter.ViewHolder> {
    private Context context;
    private List<LookBean> list;
    /**
     * This is used unchecked in the row click, so it must be set before any row is tapped.
     */
    private OnItemClick click;

    public WhoLookRlAdapter(Context context, List<LookBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only the reference is stored. notifyDataSetChanged then rebinds all visible rows against the
     * new list.
     */
    public void setData(List<LookBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_who_look_rl,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LookBean bean = list.get(position);
        // The placeholder is shown while the image loads. The crop turns the loaded picture into a
        // circle.
        Glide.with(context).load(bean.getHeadImg())
                .apply(new RequestOptions()
                        .transform(new CropCircleTransformation())
                        .placeholder(R.drawable.defaultimg))
                .into(holder.mphotoIv);
        holder.mNameTv.setText(bean.getRealName());
        StringBuffer strBuffer = new StringBuffer();
        // getEducationDesc is trimmed before the check, so it must not be null. A value made only
        // of spaces counts as empty.
        if (!TextUtils.isEmpty(bean.getEducationDesc().trim())){
            strBuffer.append(bean.getEducationDesc().trim());
        }

        // The buffer is non-empty only when education was appended, so this picks whether the
        // education part and its separator lead the line. For example, education "本科", working
        // life "3年" and age 28 give "本科 · 3年 · 28岁". With blank education the same values give "3年
        // · 28岁".
        if (!TextUtils.isEmpty(strBuffer.toString())){
            strBuffer.append(" · ");
            strBuffer.append(bean.getWorkingLife());
            strBuffer.append(" · ");
            strBuffer.append(bean.getAge());
            strBuffer.append("岁");
        }else {
            strBuffer.append(bean.getWorkingLife());
            strBuffer.append(" · ");
            strBuffer.append(bean.getAge());
            strBuffer.append("岁");
        }

        holder.mAgeTv.setText(strBuffer.toString());
        holder.mJobTv.setText(bean.getPositionName());
        holder.mMoneyTv.setText(bean.getSalaryLevel());
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported is the one captured when the row was bound.
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, either from the constructor or from setData.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mphotoIv;
        private TextView mNameTv,mAgeTv,mJobTv,mMoneyTv;
        private RelativeLayout mAdapterRl;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = (RelativeLayout) itemView.findViewById(R.id.adapter_layout);
            mphotoIv = (ImageView) itemView.findViewById(R.id.comm_photo_iv);
            mNameTv = (TextView) itemView.findViewById(R.id.name);
            mAgeTv = (TextView) itemView.findViewById(R.id.age_tv);
            mJobTv = (TextView) itemView.findViewById(R.id.job_tv);
            mMoneyTv = (TextView) itemView.findViewById(R.id.money_tv);
        }
    }

    public void setOnItemClick(OnItemClick click){
        this.click = click;
    }

    public interface OnItemClick{
        void onClick(int pos);
    }
}
