/*
 * Shows a fixed set of five quick-action rows, all inflated from the same layout with no bound
 * data. Each row's root layout reports its position, 0 to 4, to the OnItemClick listener. Callers
 * use that position to tell the actions apart.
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

public class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.ViewHolder> {
    private Context context;
    public QuickActionAdapter(Context context){
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_quick_action,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // With no data behind the rows, the captured position is the only thing that tells one
        // action from another.
        holder.mAdapterLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(position);
            }
        });
    }

    private OnItemClick click;
    public void setOnItemClick(OnItemClick click){
        this.click = click;
    }

    @Override
    public int getItemCount() {
        // No list backs this adapter, so the row count is this constant; adding or removing an
        // action means changing it together with the caller's handling of positions.
        return 5;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAdapterLl;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAdapterLl = itemView.findViewById(R.id.adapter_layout);
        }
    }

    public interface OnItemClick{
        void onClick(int pos);
    }
}
