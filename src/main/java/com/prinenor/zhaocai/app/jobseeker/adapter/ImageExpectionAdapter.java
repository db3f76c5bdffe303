/*
 * Displays a list of image sources as a row of thumbnails. Glide loads each string into the row's
 * ImageView, and Glide accepts either a URL or a local path. A click listener can be set and is
 * handed to each holder when it is created. The holder's own onClick body is empty, so row taps
 * currently do not reach that listener. The list is kept by reference from the constructor.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.zhaocai.app.R;

import java.util.List;

public class ImageExpectionAdapter extends RecyclerView.Adapter<ImageExpectionAdapter.MyViewHolder> {
    Context context;
    private List<String> list;
    MyCommunicatClickListener myCommunicatClickListener;

    public ImageExpectionAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ImageExpectionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expection_img, parent, false);
        return new ImageExpectionAdapter.MyViewHolder(view, myCommunicatClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageExpectionAdapter.MyViewHolder holder, final int position) {
        // Glide ties the request to the context's lifecycle. When a recycled row is bound again,
        // the new load replaces any earlier request for the same ImageView, so old images do not
        // land in the wrong row.
        Glide.with(context).load(list.get(position)).into(holder.img_expection);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holders receive the listener only in onCreateViewHolder, so set it before the rows are
     * created.
     */
    public void setMyCommunicatClickListener(MyCommunicatClickListener myCommunicatClickListener) {
        this.myCommunicatClickListener = myCommunicatClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyCommunicatClickListener myCommunicatClickListener;
        ImageView img_expection;

        /**
         * Keeps the listener and registers the holder as the row's click handler.
         */
        public MyViewHolder(@NonNull View itemView, MyCommunicatClickListener myCommunicatClickListener) {
            super(itemView);
            this.myCommunicatClickListener = myCommunicatClickListener;
            img_expection = itemView.findViewById(R.id.img_expection);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface MyCommunicatClickListener {
        void myCommunicatClickListener(View v, int i);
    }
}
