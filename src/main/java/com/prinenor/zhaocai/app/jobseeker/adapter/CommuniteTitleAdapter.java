/*
 * Binds a list of TitleBean items to title text views for the message page and tracks which index
 * is selected. The selected row gets the selected state and 19sp text, and other rows get 17sp. An
 * unread badge can appear only on the first title. Taps are passed to the registered OnTitleClick
 * with the row's position. setSelectPosition only stores the index, so the highlight changes on
 * screen only after the rows are bound again.
 */
package com.prinenor.zhaocai.app.jobseeker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.TitleBean;

import java.util.List;

/**
 * 消息页面中的标题的adapter
 */
public class CommuniteTitleAdapter extends RecyclerView.Adapter<CommuniteTitleAdapter.ViewHolder> {

    /**
     * Kept by reference, so getItemCount and binding always read the caller's current list.
     */
    private List<TitleBean> data;
    private Context context;
    /**
     * Starts at 0, so the first title is highlighted until setSelectPosition is called.
     */
    private int seletorPos;
    public CommuniteTitleAdapter(List<TitleBean> data, Context context){
        this.data = data;
        this.context = context;
    }

    /**
     * Does not notify the adapter, so the caller has to rebind the rows for the new highlight to
     * appear.
     */
    public void setSelectPosition(int seletorPos){
        this.seletorPos = seletorPos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.adapter_communite_title,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the selected state and the size because holders are recycled; a holder
        // that last showed the selected title would otherwise keep 19sp.
        if(position == seletorPos){
            holder.mTitleTv.setSelected(true);
            holder.mTitleTv.setTextSize(Dimension.SP,19);
        }else{
            holder.mTitleTv.setSelected(false);
            holder.mTitleTv.setTextSize(Dimension.SP,17);
        }
        holder.mTitleTv.setText(data.get(position).getTitleName());
        // The badge is checked only at position 0. An unread flag of 3 shows it at position 0,
        // while the same flag at position 1 leaves it GONE.
        if(position==0&&data.get(position).getUnReadFlag()>0){
            holder.unread_img.setVisibility(View.VISIBLE);
        }else {
            holder.unread_img.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind and captures that bind's position. It reads
        // the onTitleClick field only when tapped, so the callback can be set after rows are
        // bound.
        holder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick.onTitleClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTitleTv;
        ImageView unread_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.home_title);
            unread_img=itemView.findViewById(R.id.unread_img);
        }
    }

    private OnTitleClick onTitleClick;
    public void setOnTitleClick(OnTitleClick onTitleClick){
        this.onTitleClick = onTitleClick;
    }
    public interface OnTitleClick{
        void onTitleClick(int position);
    }
}
