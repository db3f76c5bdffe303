package com.prinenor.zhaocai.app.hrpart.interview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the load-more footer row of a job list.
 */
public class LoadMorePostFooterViewHolder extends RecyclerView.ViewHolder {

    public LoadMorePostFooterViewHolder(View itemView) {
        super(itemView);
    }
}
