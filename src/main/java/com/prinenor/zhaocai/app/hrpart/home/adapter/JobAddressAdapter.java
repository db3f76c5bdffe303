/*
 * Lists map points of interest (AMap PoiItem) so the user can choose a job address, and marks the
 * chosen one. The list is null until setData is called, and getItemCount reads its size, so
 * setData must run before the adapter is attached. setData itself does not notify. seletePos
 * starts at -1, which matches no row, so nothing is marked at first. setPos changes it and rebinds
 * every row.
 */
package com.prinenor.zhaocai.app.hrpart.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.prinenor.zhaocai.app.R;

import java.util.List;

public class JobAddressAdapter extends RecyclerView.Adapter<JobAddressAdapter.ViewHolder>{

    private Context context;
    private List<PoiItem>poiItems;
    private PoiItem poiItem;
    private OnItemOnClick click;
    private int seletePos = -1;


    public JobAddressAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the list without notifying, so rows refresh only when a later call such as setPos
     * rebinds them.
     */
    public void setData(List<PoiItem>poiItems){
        this.poiItems = poiItems;
    }

    /**
     * Moves the selection mark and rebinds all rows, so the old mark is cleared and the new one
     * appears. Passing -1 clears the selection.
     */
    public void setPos(int pos){
        this.seletePos = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_job_address,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PoiItem poiItem = poiItems.get(position);
        holder.mNameTv.setText(poiItem.getTitle());
        // Province, city and snippet are joined with no separator between them.
        holder.mAddressTv.setText(poiItem.getProvinceName()+poiItem.getCityName() + poiItem.getSnippet());
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the bound position to the listener set through setOnItemClick.
                click.onClick(position);
            }
        });
        // The selected row shows the mark image and a selected name. Other rows use INVISIBLE,
        // which hides the image but keeps its space.
        if(seletePos == position){
            holder.mImgIv.setVisibility(View.VISIBLE);
            holder.mNameTv.setSelected(true);
        }else{
            holder.mImgIv.setVisibility(View.INVISIBLE);
            holder.mNameTv.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mLayout;
        private TextView mNameTv;
        private TextView mAddressTv;
        private ImageView mImgIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAddressTv  = itemView.findViewById(R.id.address_tv);
            mImgIv  = itemView.findViewById(R.id.add_img);
            mNameTv  = itemView.findViewById(R.id.name_tv);
            mLayout  = itemView.findViewById(R.id.adapter_layout);
        }
    }

    public void setOnItemClick(OnItemOnClick click){
        this.click = click;
    }

    public interface OnItemOnClick{
        void onClick(int pos);
    }

}
