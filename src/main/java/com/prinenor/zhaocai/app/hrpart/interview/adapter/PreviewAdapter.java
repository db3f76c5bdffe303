package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.interview.bean.PreviewBean;

import java.util.List;

/**
 * The row count follows the list size, but no field is bound. Each row shows its layout as
 * inflated.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {
    private List<PreviewBean.PositionListBean> data;
    private Context context;

    public PreviewAdapter(Context context, List<PreviewBean.PositionListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Keeps the caller's list reference and redraws all rows. The list must be non-null because
     * getItemCount reads its size.
     */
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

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
