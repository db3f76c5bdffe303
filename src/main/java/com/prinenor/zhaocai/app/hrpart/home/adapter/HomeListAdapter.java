/*
 * Fills adapter_home_list rows with candidate summaries for the home page and reports row taps
 * through OnItemClick. setData swaps the list and rebinds all rows. setOnItemClik stores the
 * single listener that every row's click handler calls with that row's position, so the listener
 * must be set before any row can be tapped. Each bind loads the avatar through Glide, then fills
 * name, age, working life, education, self-introduction and salary. It hides the separator view
 * beside a field when that field is empty.
 */
package com.prinenor.zhaocai.app.hrpart.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomePageBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 功能描述：首页面列表适配器
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {

    private Context context;
    private OnItemClick click;
    /**
     * The list is held by reference and read directly by onBindViewHolder and getItemCount, so it
     * must be non-null while the adapter is attached.
     */
    private List<HomePageBean> data;

    public HomeListAdapter(Context context, List<HomePageBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list and rebinds every row through notifyDataSetChanged.
     */
    public void setData(List<HomePageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        HomePageBean bean = data.get(position);
        // Glide crops the avatar to a circle and shows defaultimg while the image loads.
        Glide.with(context)
                .load(bean.getHeadImg())
                .apply(new RequestOptions().transform(new CropCircleTransformation())
                        .placeholder(R.drawable.defaultimg))
                .into(holder.mHeadImg);
        holder.mNameTv.setText(bean.getRealName());
        // The age is followed by a space and "岁", so an age of 28 shows as "28 岁".
        holder.mAgeTv.setText(bean.getAge() + " 岁");
        // TextUtils.isEmpty treats null and "" alike, so mOneLineTv is hidden in both cases. The
        // working-life text is still set below, even when it is empty.
        if (TextUtils.isEmpty(bean.getWorkingLife())) {
            holder.mOneLineTv.setVisibility(View.GONE);
        } else {
            holder.mOneLineTv.setVisibility(View.VISIBLE);
        }
        holder.mWorkingLifeTv.setText(bean.getWorkingLife());
        // The same rule hides mTwoLineTv when there is no education description.
        if (TextUtils.isEmpty(bean.getEducationDesc())) {
            holder.mTwoLineTv.setVisibility(View.GONE);
        } else {
            holder.mTwoLineTv.setVisibility(View.VISIBLE);
        }
        holder.mEducationTv.setText(bean.getEducationDesc());
        // Here the field view itself is hidden when the self-introduction is empty. Its text is
        // set only when it is non-empty.
        if (TextUtils.isEmpty(bean.getSelfIntroduction())) {
            holder.mJobTypeTv.setVisibility(View.GONE);
        } else {
            holder.mJobTypeTv.setVisibility(View.VISIBLE);
            holder.mJobTypeTv.setText(bean.getSelfIntroduction());
        }
        // The salary is shown as the bean gives it, and that includes the literal "面议".
        if(!bean.getExpectedSalary().equals("面议")){
            holder.mMoneyTv.setText(bean.getExpectedSalary());
        }else{
            holder.mMoneyTv.setText("面议");
        }

        // A fresh listener is made on every bind and captures the position from that bind. The
        // full rebind in setData refreshes this captured position.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the one listener that every row's tap handler calls.
     */
    public void setOnItemClik(OnItemClick click) {
        this.click = click;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLayout;
        private TextView mNameTv;
        private TextView mMoneyTv;
        private TextView mOneLineTv;
        private TextView mTwoLineTv;
        private TextView mJobTypeTv;
        private TextView mAgeTv;
        private TextView mWorkingLifeTv;
        private TextView mEducationTv;
        private ImageView mHeadImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.adapter_layout);
            mHeadImg = itemView.findViewById(R.id.home_img);
            mNameTv = itemView.findViewById(R.id.home_name);
            mAgeTv = itemView.findViewById(R.id.home_age);
            mWorkingLifeTv = itemView.findViewById(R.id.working_life);
            mEducationTv = itemView.findViewById(R.id.education_tv);
            mJobTypeTv = itemView.findViewById(R.id.job_type_tv);
            mMoneyTv = itemView.findViewById(R.id.money_tv);
            mOneLineTv = itemView.findViewById(R.id.one_line);
            mTwoLineTv = itemView.findViewById(R.id.two_line);
        }
    }

    /**
     * Gets the adapter position of the tapped row, which the caller can use to index the list it
     * passed in.
     */
    public interface OnItemClick {
        void onClick(int position);
    }
}
