/*
 * Shows special-room entries (SpRoomBean) with a name, an organizer, a co-organizer list, a time
 * range and an application state, and reports taps through two separate callbacks.
 * onBindViewHolder picks the name by showType and hides each section whose text is empty. It
 * rebuilds the co-organizer rows from a comma-separated string using convertStrToArray, and shows
 * either an apply button or a status image according to applyStatus. A row tap goes to the
 * OnItemClick set with setOnItemClik and an apply tap to the onApplyClick set with
 * setOnApplyClick. Both must be set before the rows can be tapped.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpRoomBean;

import java.util.List;

public class SpecialRoomAdapter extends RecyclerView.Adapter<SpecialRoomAdapter.ViewHolder> {
    private Context context;
    private List<SpRoomBean> list;
    private OnItemClick click;

    public SpecialRoomAdapter(Context context, List<SpRoomBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_special_room, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        SpRoomBean spRoomBean = list.get(position);
        // A showType of 0 shows the area name; any other value shows the fair name.
        if (spRoomBean.getShowType() == 0) {//显示专场名称
            viewHolder.mJobNameTv.setText(spRoomBean.getAreaName());
        } else {//显示场次名称
            viewHolder.mJobNameTv.setText(spRoomBean.getFairName());
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the label and the
        // organizer name.
        if (TextUtils.isEmpty(spRoomBean.getOrganizeCompany())) {
            viewHolder.mOrgTv.setVisibility(View.GONE);
            viewHolder.mOrganizerTv.setVisibility(View.GONE);
        } else {
            viewHolder.mOrgTv.setVisibility(View.VISIBLE);
            viewHolder.mOrganizerTv.setVisibility(View.VISIBLE);
            viewHolder.mOrganizerTv.setText(spRoomBean.getOrganizeCompany());
        }
        if (TextUtils.isEmpty(spRoomBean.getCoOrganizeCompany())) {
            viewHolder.mCoOrganizerTv.setVisibility(View.GONE);
            viewHolder.maddOrganizerRl.setVisibility(View.GONE);
        } else {
            viewHolder.mCoOrganizerTv.setVisibility(View.VISIBLE);
            viewHolder.maddOrganizerRl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(spRoomBean.getCoOrganizeCompany())) {
                String[] strings = convertStrToArray(spRoomBean.getCoOrganizeCompany());
                // Clears the views added by a previous bind before adding new ones; because
                // holders are recycled, names would otherwise pile up across binds.
                viewHolder.maddOrganizerRl.removeAllViews();
                for (int i = 0; i < strings.length; i++) {
                    // Inflated with no parent and attached by addView, so the root layout
                    // attributes in that XML are not applied against the container.
                    View view = LayoutInflater.from(context).inflate(R.layout.main_company_list_layout, null);
                    TextView help_list_tv = view.findViewById(R.id.help_list_tv);
                    help_list_tv.setText(strings[i]);
                    viewHolder.maddOrganizerRl.addView(view);
                }
            }
        }
        // Hidden only when both times are empty. If just one is missing, string concatenation
        // prints it as "null", so a start of "9:00" with a null end shows "9:00-null" after the
        // label.
        if (TextUtils.isEmpty(spRoomBean.getStartTime()) && TextUtils.isEmpty(spRoomBean.getEndTime())) {
            viewHolder.mTimeTv.setVisibility(View.GONE);
        } else {
            viewHolder.mTimeTv.setVisibility(View.VISIBLE);
            viewHolder.mTimeTv.setText("时间：" + spRoomBean.getStartTime() + "-" + spRoomBean.getEndTime());
        }
        // Statuses 0 to 2 hide the button and show a status drawable, and status 3 shows only the
        // apply button. Any other value changes neither view, so the holder keeps its state from
        // its last bind.
        if (spRoomBean.getApplyStatus() == 0) {
            viewHolder.mApplyBtn.setVisibility(View.GONE);
            viewHolder.mApplyStatusIv.setVisibility(View.VISIBLE);
            viewHolder.mApplyStatusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.inter_applying));
        } else if (spRoomBean.getApplyStatus() == 1) {
            viewHolder.mApplyBtn.setVisibility(View.GONE);
            viewHolder.mApplyStatusIv.setVisibility(View.VISIBLE);
            viewHolder.mApplyStatusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.inter_apply_already));
        } else if (spRoomBean.getApplyStatus() == 2) {
            viewHolder.mApplyBtn.setVisibility(View.GONE);
            viewHolder.mApplyStatusIv.setVisibility(View.VISIBLE);
            viewHolder.mApplyStatusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.inter_apply_reject));
        } else if (spRoomBean.getApplyStatus() == 3) {
            viewHolder.mApplyBtn.setVisibility(View.VISIBLE);
            viewHolder.mApplyStatusIv.setVisibility(View.GONE);
        }
        // Both handlers report the position passed to this bind.
        viewHolder.mItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onClick(position);
            }
        });
        viewHolder.mApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyClick.onClick(position);
            }
        });
    }

    public void setOnItemClik(OnItemClick click) {
        this.click = click;
    }

    public interface OnItemClick {
        void onClick(int position);
    }

    /**
     * Null until set, and the apply handler calls it directly.
     */
    private onApplyClick applyClick;

    public void setOnApplyClick(onApplyClick applyClick) {
        this.applyClick = applyClick;
    }

    public interface onApplyClick {
        void onClick(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mJobNameTv;//专场名称、场次名称
        private TextView mOrgTv;//组织者
        private TextView mOrganizerTv;//主承办方名称
        private TextView mCoOrganizerTv;//协办方
        private LinearLayout maddOrganizerRl;//协办方列表
        private TextView mTimeTv;//时间
        private Button mApplyBtn;//申请
        private ImageView mApplyStatusIv;//申请状态
        private LinearLayout mItemLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mJobNameTv = itemView.findViewById(R.id.job_fair_name);
            mOrganizerTv = itemView.findViewById(R.id.organizer);
            maddOrganizerRl = itemView.findViewById(R.id.add_co_organizer_layout);
            mTimeTv = itemView.findViewById(R.id.meeting_data);
            mApplyBtn = itemView.findViewById(R.id.apply_btn);
            mOrgTv = itemView.findViewById(R.id.organizer_tv);
            mCoOrganizerTv = itemView.findViewById(R.id.co_organizer_tv);
            mItemLl = itemView.findViewById(R.id.item_layout);
            mApplyStatusIv = itemView.findViewById(R.id.apply_status_iv);
        }
    }

    /**
     * Splits on every comma with String.split, which drops trailing empty strings: "A,B," gives
     * ["A","B"], "A,,B" gives ["A","","B"], and a string with no comma gives a single element.
     * Spaces around the names are kept. The argument must not be null.
     */
    public static String[] convertStrToArray(String str) {
        String[] strArray;
        strArray = str.split(",");//拆分字符为"," ,然后把结果交给数组strArray
        return strArray;
    }
}
