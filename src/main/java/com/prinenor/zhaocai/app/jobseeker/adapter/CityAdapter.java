/*
 * Shows cities as checkboxes that take their text and checked state from each CityInfo, and
 * reports a tap on a cell with its position. The row layout is item_industry_class, and the
 * checkbox inside it has the id limit. The listener is copied into each holder when the holder is
 * created, so it must be set before the RecyclerView creates rows. CityTitleAdapter builds one of
 * these for each letter group and sets the listener right after attaching it.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {
    /**
     * Held by reference, so toggling isChecked on these objects and then notifying the adapter
     * updates the ticks.
     */
    private List<CityInfo> list;
    Context context;
    MyCityClickListener myCityClickListener;

    public CityAdapter(List<CityInfo> cityviewList, Context context) {
        list = cityviewList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry_class, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view, myCityClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Clears any leftover checked-change listener, so the setChecked call cannot fire a
        // callback left on a recycled checkbox.
        holder.selecttype.setOnCheckedChangeListener(null);
        holder.selecttype.setText(list.get(position).getName());
        // The tick always follows the model, so recycled cells show the right state.
        holder.selecttype.setChecked(list.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CheckBox selecttype;
        MyCityClickListener myCityClickListener;

        public MyViewHolder(@NonNull View itemView, MyCityClickListener myCityClickListener) {
            super(itemView);
            this.myCityClickListener = myCityClickListener;
            selecttype = itemView.findViewById(R.id.limit);
            // The click goes on the whole item view, and the holder forwards it with
            // getAdapterPosition.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position within this adapter's list only; the enclosing group supplies
            // which list that is.
            myCityClickListener.myCityClickListener(v, getAdapterPosition());
        }
    }

    public interface MyCityClickListener {
        void myCityClickListener(View view, int position);
    }

    /**
     * Holders created earlier keep the listener they were given.
     */
    public void setMyCityClickListener(MyCityClickListener myCityClickListener) {
        this.myCityClickListener = myCityClickListener;
    }

}
