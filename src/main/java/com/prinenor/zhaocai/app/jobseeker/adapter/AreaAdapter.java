/*
 * Lists the areas of a city as checkboxes, with a label and checked state taken from each
 * CityInfo. Row 0 gets a special label built from the city name. Any checked row has the
 * R.string.yes text appended. A tap anywhere on a row goes to the listener with its position, and
 * the caller is expected to update isChecked and notify the adapter. The listener is copied into
 * each holder when the holder is created, so it must be set before rows appear.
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

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.MyViewHolder> {
    private List<CityInfo> list;
    Context context;
    MyAreaClickListener myAreaClickListener;

    public AreaAdapter(List<CityInfo> list, Context context){
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_area,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view, myAreaClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Removes any checked-change listener first, so the setChecked below cannot trigger a
        // callback left on a recycled checkbox.
        holder.selecttype.setOnCheckedChangeListener(null);

        // Row 0 is labelled as the whole city rather than shown by its plain name.
        if (position==0){
            // replace removes every '市' in the name, not only a trailing one; for a name "A市" the
            // label becomes "全A", or "全A" followed by the R.string.yes text when checked.
            String charAt = list.get(position).getName().replace("市","");
            if (list.get(position).isChecked()){
                holder.selecttype.setText("全"+charAt+context.getResources().getString(R.string.yes));
            }else {
                holder.selecttype.setText("全"+charAt);
            }
        }else {
            if (list.get(position).isChecked()){
                holder.selecttype.setText(list.get(position).getName()+context.getResources().getString(R.string.yes));
            }else {
                holder.selecttype.setText(list.get(position).getName());
            }
        }
        // The checked state comes from the model on every bind, so a recycled row never shows a
        // stale tick.
        holder.selecttype.setChecked(list.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CheckBox selecttype;
        MyAreaClickListener myAreaClickListener;

        public MyViewHolder(@NonNull View itemView, MyAreaClickListener myAreaClickListener) {
            super(itemView);
            this.myAreaClickListener = myAreaClickListener;
            selecttype = itemView.findViewById(R.id.limit);
            // The whole item view receives the click, so the report is not limited to taps on the
            // checkbox.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the view and position are reported; toggling the model is left to the caller.
            myAreaClickListener.myAreaClickListener(v,getAdapterPosition());
        }
    }

    public interface MyAreaClickListener{
        void myAreaClickListener(View view,int position);
    }

    public void setMyAreaClickListener(MyAreaClickListener myAreaClickListener) {
        this.myAreaClickListener = myAreaClickListener;
    }
}
