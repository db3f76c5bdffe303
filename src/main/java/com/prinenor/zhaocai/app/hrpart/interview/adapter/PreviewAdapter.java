/*
 * Binds each PositionListBean's position name into a single TextView row. The constructor's list
 * is used by reference until setData replaces it and triggers a full redraw. getItemCount reads
 * the current list's size, so the list must not be null.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.interview.bean.PreviewBean;

import java.util.List;

/**
 * The room's jobs, one name a row.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {
    private List<PreviewBean.PositionListBean> data;
    private Context context;

    public PreviewAdapter(Context context, List<PreviewBean.PositionListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<PreviewBean.PositionListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_preview, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Reads the item at bind time, so the text reflects the list contents as they are when
        // this row is bound.
        myViewHolder.mNameTv.setText(data.get(i).getPositionName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mNameTv;

        public MyViewHolder(View view) {
            super(view);
            // The view is looked up once per inflated row, so rebinding a recycled row only sets
            // text.
            mNameTv = view.findViewById(R.id.position_name_tv);
        }
    }
}
