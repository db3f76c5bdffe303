/*
 * Shows industry categories as a list of checkboxes, labelled and checked from each
 * EducationTypeDropData item. setData swaps in a new list and rebinds every row. Row taps go to
 * MyBtnClickListener with the adapter position, and the caller is expected to flip isChecked and
 * refresh. Holders capture the listener at creation, so setMyBtnClickListener has to run before
 * the first layout.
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;

import java.util.List;

public class IndustryClassAdapter extends RecyclerView.Adapter<IndustryClassAdapter.MyViewHolder> {
    Context context;
    List<EducationTypeDropData> list;
    MyBtnClickListener myBtnClickListener;

    public IndustryClassAdapter(List<EducationTypeDropData> list, Context context) {
        this.list = list;
        this.context = context;
    }
    /**
     * Replaces the list reference without copying it, and calls notifyDataSetChanged so every
     * visible row is rebound from the new data.
     */
    public void setData(List<EducationTypeDropData> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public IndustryClassAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry_class, parent, false);
        return new IndustryClassAdapter.MyViewHolder(view, myBtnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryClassAdapter.MyViewHolder holder, final int position) {
          // Clearing the checked-change listener first stops any listener left on a recycled
          // checkbox from firing when setChecked applies this item's state.
          holder.selecttype.setOnCheckedChangeListener(null);
                holder.selecttype.setText(list.get(position).getLabel());
        // The checkbox mirrors isChecked on every bind, so its state always comes from the data
        // rather than from the recycled view.
        holder.selecttype.setChecked(list.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setMyBtnClickListener(MyBtnClickListener myBtnClickListener) {
        this.myBtnClickListener = myBtnClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyBtnClickListener myBtnClickListener;
        CheckBox selecttype;

        public MyViewHolder(@NonNull View itemView, MyBtnClickListener myBtnClickListener) {
            super(itemView);
            this.myBtnClickListener = myBtnClickListener;
            // The checkbox in item_industry_class has the id limit.
            selecttype = itemView.findViewById(R.id.limit);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the row's current adapter position, which the caller uses to toggle the
            // matching item.
            myBtnClickListener.myBtnClickListener(v, getAdapterPosition());
        }
    }

    public interface MyBtnClickListener {
        void myBtnClickListener(View v, int i);
    }
}
