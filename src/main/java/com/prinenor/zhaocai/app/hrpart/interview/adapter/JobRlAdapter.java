/*
 * Inflates adapter_job_rl for exactly five rows and binds nothing into them, so every row shows
 * the layout exactly as it was inflated. No list or listener is held; the Context is kept only for
 * inflation.
 */
package com.prinenor.zhaocai.app.hrpart.interview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;

public class JobRlAdapter extends RecyclerView.Adapter<JobRlAdapter.ViewHolder> {
    private Context context;

    public JobRlAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_job_rl, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // Constant count with no data behind it, so changing this number directly changes how many
        // rows appear.
        return 5;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
