/*
 * Shows the names from a list of CompanyBean in a RecyclerView, one row per element, and reports
 * row taps through an OnItemClickListener. The list is held by reference; setData swaps it and
 * redraws every row. A listener has to be set through setOnItemClickListener before rows can be
 * tapped, since the click handler calls it directly.
 */
package com.prinenor.zhaocai.app.hrpart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyBean;

import java.util.List;

public class ChooseOrgAdapter extends RecyclerView.Adapter<ChooseOrgAdapter.ViewHolder> {
    private Context context;
    private List<CompanyBean> data;
    private OnItemClickListener onItemClicklistener;

    public ChooseOrgAdapter(Context context, List<CompanyBean> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * notifyDataSetChanged rebinds every visible row with no item-level change events, so a new
     * list of any size is accepted.
     */
    public void setData(List<CompanyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_org, parent, false);
        ChooseOrgAdapter.ViewHolder viewHolder = new ChooseOrgAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position given to the listener is the one captured at bind time, and callers use it
        // to index the same list they gave the adapter.
        holder.mCompanyNameTv.setText(data.get(position).getName());
        holder.layouot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicklistener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;

    }

    public   interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mCompanyNameTv;
        private ConstraintLayout layouot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCompanyNameTv = itemView.findViewById(R.id.adapter_company_name);
            // Taps are caught on the row's ConstraintLayout with id layout rather than on the
            // whole itemView.
            layouot = (ConstraintLayout) itemView.findViewById(R.id.layout);


        }
    }
}
