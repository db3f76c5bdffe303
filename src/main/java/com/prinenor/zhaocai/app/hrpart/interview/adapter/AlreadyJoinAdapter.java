/*
 * Shows a list of AlreadyBean items as one title per row and passes the tapped row's position to
 * the listener set through setOnItemClick. The caller supplies the list at construction and can
 * replace it later with setData, which redraws every row. The row count always follows the current
 * list's size.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.interview.bean.AlreadyBean;

import java.util.List;

public class AlreadyJoinAdapter extends RecyclerView.Adapter<AlreadyJoinAdapter.ViewHolder> {
    /**
     * Held by reference and not copied, so changes the caller makes to this list show up only
     * after a notify call such as the one in setData.
     */
    private List<AlreadyBean> data;
    private Context context;

    public AlreadyJoinAdapter(Context context, List<AlreadyBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<AlreadyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_already_join, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The click handler reports the position passed to this bind, so a tap reports the index
        // the row had when it was last bound.
        AlreadyBean alreadyBean = data.get(position);
        viewHolder.mNameTv.setText(alreadyBean.getTitle());
        viewHolder.mAlJoinRl.setOnClickListener(new View.OnClickListener() {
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
     * Must be set before any row can be tapped, because the row handler calls it directly.
     */
    private OnItemClick click;

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    public interface OnItemClick {
        void onClick(int postion);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAlJoinRl;
        private TextView mNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole RelativeLayout is the tap target, and the title view sits inside it.
            mAlJoinRl = itemView.findViewById(R.id.already_join_rl);
            mNameTv = itemView.findViewById(R.id.spe_name_tv);
        }
    }
}
