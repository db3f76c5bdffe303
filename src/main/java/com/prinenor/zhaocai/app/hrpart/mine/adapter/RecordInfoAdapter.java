/*
 * Binds a list of InfoListBean entries to rows inflated from adapter_record_info, one row per
 * element. Each row shows the real name and a summary line built from age, working life and
 * education. Its container reports taps, by position, to an OnItemClick listener. setData swaps in
 * a new list and forces every row to rebind.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InfoListBean;

import java.util.List;

public class RecordInfoAdapter extends RecyclerView.Adapter<RecordInfoAdapter.ViewHolder> {
    private Context context;

    private List<InfoListBean> data;

    public RecordInfoAdapter(Context context, List<InfoListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes later appear on the
     * next bind. notifyDataSetChanged makes every visible row redraw.
     */
    public void setData(List<InfoListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    private OnItemClick click;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_record_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoListBean bean = data.get(position);
        holder.mJobTypeTv.setText(bean.getRealName());
        // For an age of 28 this gives "28 岁 | ", then the working-life text, another " | " and the
        // education text. A null value is joined as the text null.
        holder.mEduTv.setText(bean.getAge() + " 岁" + " | " + bean.getWorkingLife() + " | " +
                bean
                        .getEducationDesc());
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click is called without a null check, so setOnItemClick must run before the
                // first tap. The index passed is the one captured when this row was bound.
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null: a null list given to the constructor or setData throws here.
        return data.size();
    }

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAdapterRl;
        private TextView mJobTypeTv;
        private TextView mTimeTv;
        private TextView mEduTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = itemView.findViewById(R.id.adapter_layout);
            mJobTypeTv = itemView.findViewById(R.id.job_type_tv);
            mEduTv = itemView.findViewById(R.id.edu_tv);
            mTimeTv = itemView.findViewById(R.id.time_tv);
        }
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
