/*
 * Shows a list of feedback choices, one text row per EducationTypeDropData label, and reports taps
 * to the registered listener with the tapped row's adapter position. Each holder copies the
 * listener when onCreateViewHolder builds it, so setOnItemClilckListener has to be called before
 * the first layout. The constructor keeps the caller's list by reference.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyViewHolder> {
    Context context;
    FeedbackAdapter.OnItemClilckListener onItemClilckListener = null;
    List<EducationTypeDropData> list;
    boolean showdistance;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView feedback_name;
        OnItemClilckListener onItemClilckListener;
        public MyViewHolder(@NonNull View itemView, OnItemClilckListener onItemClilckListener) {
            super(itemView);
            this.onItemClilckListener = onItemClilckListener;
            itemView.setOnClickListener(this);
            feedback_name = itemView.findViewById(R.id.feedback_name);
        }

        @Override
        public void onClick(View view) {
            // Passes the tapped view and its current adapter position, which the caller uses to
            // look up the chosen label in its own list.
            onItemClilckListener.OnItemClick(view, getAdapterPosition());
        }
    }


    public FeedbackAdapter(Context context, List<EducationTypeDropData> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public FeedbackAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new FeedbackAdapter.MyViewHolder(view, onItemClilckListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackAdapter.MyViewHolder holder, int position) {
        // Only the label is shown, and the row layout has no other fields to fill.
        holder.feedback_name.setText(list.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        // Logs the size at error level every time RecyclerView asks for the count, which happens
        // many times during each layout pass.
        Log.e("getItemCount","getItemCount---"+list.size());
        return list.size();
    }

    /**
     * Must be called before rows are created, since each holder copies the listener only at
     * creation.
     */
    public void setOnItemClilckListener(OnItemClilckListener onItemClilckListener) {
        this.onItemClilckListener = onItemClilckListener;
    }

    public interface OnItemClilckListener {
        void OnItemClick(View v, int i);
    }
    
    
}
