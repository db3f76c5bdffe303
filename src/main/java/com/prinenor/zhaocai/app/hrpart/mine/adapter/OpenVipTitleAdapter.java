/*
 * Renders a row of VIP tier titles in which one position is shown as selected. The selected title
 * gets larger bold text and the selected state on its view. The selected index starts at 0, so the
 * first title is highlighted until setSelectPosition changes it. Tapping a title reports its
 * position to the OnTitleClick listener. The caller must then update the selection and refresh the
 * adapter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;

import java.util.List;

public class OpenVipTitleAdapter extends RecyclerView.Adapter<OpenVipTitleAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Index of the highlighted title; the int default of 0 means the first row starts selected.
     */
    private int seletorPos;
    public OpenVipTitleAdapter(Context context, List<String> data) {
        this.context = context;
        this.list = data;
    }

    public void setData(List<String> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index. No row is restyled until the caller notifies the adapter and each row
     * is bound again.
     */
    public void setSelectPosition(int position){
        this.seletorPos = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_vip_title,
                parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set selection, size and typeface, so a recycled row never keeps another
        // row's style. For example, with seletorPos 2, row 2 gets 18sp bold and rows 0, 1 and 3
        // get 15sp regular.
        if (position == seletorPos){
            holder.mTitleTv.setSelected(true);
            holder.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            holder.mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            holder.mTitleTv.setSelected(false);
            holder.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            holder.mTitleTv.setTypeface(Typeface.DEFAULT);
        }
        holder.mTitleTv.setText(list.get(position));
        holder.mVipIv.setImageDrawable(context.getResources().getDrawable(R.drawable.vip_seletor));
        // The listener sits on the title text rather than the whole row, and its field is read at
        // tap time.
        holder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick.onTitleClick(position);
            }
        });
    }

    private OnTitleClick onTitleClick;
    public void setOnTitleClick(OnTitleClick onTitleClick){
        this.onTitleClick = onTitleClick;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private ImageView mVipIv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.vip_title);
            mVipIv = itemView.findViewById(R.id.vip_iv);
        }
    }

    public interface OnTitleClick{
        void onTitleClick(int position);
    }
}
