/*
 * Binds InterListBean interview records to rows. Each row shows the candidate's circular avatar
 * and name, an age/experience/education line, the applied-for position, salary, interview date and
 * time, and a state label. The label's colour depends on the state code. setData replaces the list
 * reference and redraws all rows. Taps on a row's root layout are passed, with the row's position,
 * to the OnItemClick listener.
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
import com.prinenor.zhaocai.app.hrpart.mine.bean.InterListBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineInterListAdapter extends RecyclerView.Adapter<MineInterListAdapter.ViewHolder> {
    private Context context;
    private List<InterListBean> data;

    public MineInterListAdapter(Context context, List<InterListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<InterListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_min_inter_list,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        InterListBean interListBean = data.get(position);
        // The image is cropped to a circle, and the default image is shown until the candidate's
        // photo is loaded.
        Glide.with(context).load(interListBean.getSeekerHeadImg()).apply(new RequestOptions().transform(new CropCircleTransformation())
                .placeholder(R.drawable.defaultimg)).into(holder.mPhotoIv);
        holder.mNameTv.setText(interListBean.getSeekerName());
        // A separator appears only before a non-empty piece. For example, age 30, experience "5年"
        // and empty education give "30 岁 | 5年", while adding education "大专" gives "30 岁 | 5年 |
        // 大专".
        String s = interListBean.getAge() + " 岁" + (TextUtils.isEmpty(interListBean.getWorkingLife()) ? "" : " | ") + interListBean.getWorkingLife() + (TextUtils.isEmpty(interListBean.getEducationDesc()) ? "" : " | " + interListBean.getEducationDesc());
        holder.mAgeTv.setText(s);
        // The position name is wrapped in corner brackets after a fixed prefix, the same pattern
        // the other list adapters use.
        holder.mJobTypeTv.setText("应聘「" + interListBean.getPositionName() + "」");
        holder.mMoneyTv.setText(interListBean.getSalaryLevel());
        holder.mMonthTv.setText(interListBean.getInterviewDate() + "   ");
        holder.mTimeTv.setText(interListBean.getInterviewPointTime());
        // States 0 and 1 share the accent colour, and every other state uses the explanatory
        // colour. The colour is set on every bind, so a recycled row never keeps a colour from a
        // previous candidate.
        if (interListBean.getState() == 1 || interListBean.getState() == 0)
            holder.mStatusTv.setTextColor(context.getResources().getColor(R.color.blue_button_color));
        else
            holder.mStatusTv.setTextColor(context.getResources().getColor(R.color.main_explain_color));
        holder.mStatusTv.setText(interListBean.getStateDesc());
        // The listener field is read at tap time, so setOnItemClick may be called after the list
        // is already shown.
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mAgeTv, mNameTv, mJobTypeTv, mMoneyTv, mMonthTv, mTimeTv, mStatusTv;
        private ImageView mPhotoIv;
        private RelativeLayout mAdapterRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = itemView.findViewById(R.id.adapter_layout);
            mAgeTv = itemView.findViewById(R.id.age_tv);
            mNameTv = itemView.findViewById(R.id.name_tv);
            mJobTypeTv = itemView.findViewById(R.id.job_type_tv);
            mMoneyTv = itemView.findViewById(R.id.money_tv);
            mMonthTv = itemView.findViewById(R.id.month_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);
            mStatusTv = itemView.findViewById(R.id.status);
            mPhotoIv = itemView.findViewById(R.id.comm_photo_iv);

        }
    }

    private MineInterListAdapter.OnItemClick click;

    public interface OnItemClick {
        void onClick(int pos);
    }

    public void setOnItemClick(MineInterListAdapter.OnItemClick click) {
        this.click = click;
    }
}
