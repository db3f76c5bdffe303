/*
 * Shows a strip of position titles from TitleBean entries, marks one title as selected and shows a
 * hot icon on flagged titles. The selected index, seletorPos, starts at 0 and changes only through
 * setSelectPosition. That method does not refresh any rows, so the caller must notify the adapter
 * afterwards for the change to appear. A tap on a title passes that title's position to the
 * OnTitleClick listener, which must be set before any tap.
 */
package com.prinenor.zhaocai.app.hrpart.home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.bean.TitleBean;

import java.util.List;

public class HomeTitleAdapter extends RecyclerView.Adapter<HomeTitleAdapter.ViewHolder> {

    private List<TitleBean> data;
    private Context context;
    private int seletorPos;
    private OnTitleClick onTitleClick;

    public HomeTitleAdapter(List<TitleBean> data,Context context){
        this.data = data;
        this.context = context;
    }

    /**
     * Only records the index; the rows change only after the adapter is notified.
     */
    public void setSelectPosition(int pos){
        this.seletorPos = pos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_title,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TitleBean bean = data.get(position);
        // Selection is shown through setSelected, so the layout's state-based styling changes the
        // look. The text size is 19sp in both states.
        if(position == seletorPos){
            holder.mTitleTv.setSelected(true);
            holder.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
        }else{
            holder.mTitleTv.setSelected(false);
            holder.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
        }
        holder.mTitleTv.setText(bean.getPositionName());
        holder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time to the listener.
                onTitleClick.onTitleClick(position);
            }
        });
        // Only an isHot value of exactly 1 shows the hot icon; any other value hides it.
        if(bean.getIsHot() == 1){
            holder.mHotIv.setVisibility(View.VISIBLE);
        }else{
            holder.mHotIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnTitleClick(OnTitleClick onTitleClick){
        this.onTitleClick  = onTitleClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTitleTv;
        private ImageView mHotIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv  = itemView.findViewById(R.id.home_title);
            mHotIv  = itemView.findViewById(R.id.home_hot_iv);
        }
    }

    public interface OnTitleClick{
        void onTitleClick(int pos);
    }
}
