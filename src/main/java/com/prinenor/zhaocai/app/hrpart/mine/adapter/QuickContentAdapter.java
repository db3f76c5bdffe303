/*
 * Feeds a RecyclerView rows inflated from adapter_quick_content that carry no data of their own.
 * When a row is bound, its adapter_layout container is wired to pass a tap, with the row's
 * position, to the OnItemClick listener. Callers therefore register that listener through
 * setOnItemClick before any row can be tapped.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;

public class QuickContentAdapter extends RecyclerView.Adapter<QuickContentAdapter.ViewHolder> {
    private Context context;

    public QuickContentAdapter(Context context) {
        this.context = context;
    }

    private OnItemClick click;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_quick_content, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured when the row is bound. click is called without a null check, so
        // a tap before setOnItemClick has run throws a NullPointerException.
        holder.mAdapterRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is a constant five and is not derived from any list.
        return 5;
    }

    public interface OnItemClick {
        void onClick(int position);
    }

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAdapterRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterRl = itemView.findViewById(R.id.adapter_layout);
        }
    }
}
