/*
 * Supplies a row of tab titles from a list of strings. The selected position is drawn selected at
 * 19sp and every other title at 17sp. Only the first title can show the unread marker. Both
 * setters change fields only, so rows already on screen keep their old look until the adapter is
 * told to rebind them. A tap on a title hands its position to the registered OnTitleClick.
 */
package com.prinenor.zhaocai.app.hrpart.message.adapter;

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

import java.util.List;

public class MessageTitleAdapter extends RecyclerView.Adapter<MessageTitleAdapter.ViewHolder> {
    private List<String> data;
    private Context context;
    /**
     * This is never initialised, so it starts at 0 and the first title shows as selected until
     * setSelectPosition is called.
     */
    private int seletorPos;
    private boolean isUnread;
    private OnTitleClick onTitleClick;

    public MessageTitleAdapter(List<String> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * No notify call happens here, so the caller has to refresh the adapter before the new
     * selection appears.
     */
    public void setSelectPosition(int seletorPos) {
        this.seletorPos = seletorPos;
    }

    public void setUnRead(boolean isUnread) {
        this.isUnread = isUnread;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the selected state and the size, because a recycled holder may still
        // carry the other state from an earlier row.
        if (position == seletorPos) {
            holder.mTitleTv.setSelected(true);
            holder.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        } else {
            holder.mTitleTv.setSelected(false);
            holder.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        holder.mTitleTv.setText(data.get(position));
        holder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setOnTitleClick must be called
                // before any title can be tapped.
                onTitleClick.onTitleClick(position);
            }
        });

        // The marker is tied to index 0 only. Every other row forces GONE so that a recycled
        // holder never keeps a VISIBLE dot.
        if (position == 0){
            if (isUnread){
                // 有未读消息
                holder.mUnreadIv.setVisibility(View.VISIBLE);
            }else {
                holder.mUnreadIv.setVisibility(View.GONE);
            }
        }else {
            holder.mUnreadIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnTitleClick(OnTitleClick onTitleClick) {
        this.onTitleClick = onTitleClick;
    }

    public interface OnTitleClick {
        void onTitleClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTv;
        private ImageView mUnreadIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.home_title);
            mUnreadIv = (ImageView) itemView.findViewById(R.id.unread_iv);
        }
    }
}
