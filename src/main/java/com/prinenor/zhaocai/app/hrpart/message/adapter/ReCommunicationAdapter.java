package com.prinenor.zhaocai.app.hrpart.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MessageListBean;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.TimesUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 最近聊天Adapter
 */

public class ReCommunicationAdapter extends RecyclerView.Adapter<ReCommunicationAdapter.MyViewHolder> {

    private List<MessageListBean> data;
    private Context context;
    static String TAG = "ReCommunicationAdapter";

    public ReCommunicationAdapter(List<MessageListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_communication, parent, false);
        // The click listener is handed to each holder when it is created, so it has to be set
        // before rows are first laid out; later setter calls do not reach existing holders.
        return new MyViewHolder(view, myCommunicatClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        {
            MessageListBean bean = data.get(position);
            holder.hrName.setText(bean.getRealName());
            // The preview line depends on the type of the conversation's last message: text shows
            // the text itself, custom messages show a label chosen from their JSON payload.
            if (bean.getV2TIMConversation().getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
                holder.messageDescrible.setText(bean.getV2TIMConversation().getLastMessage().getTextElem().getText());
            }else if (bean.getV2TIMConversation().getLastMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                V2TIMCustomElem customElem = bean.getV2TIMConversation().getLastMessage().getCustomElem();
                LogUtil.e(TAG,"customElem的data:"+new String(customElem.getData()));
                Gson gson = new Gson();
                // The custom element bytes are turned into a string with the platform default
                // charset and parsed as ChangeWechatBean; only its "type" field is read here.
                ChangeWechatBean changeWechatBean = gson.fromJson(new String(customElem.getData()),ChangeWechatBean.class);
                if (changeWechatBean !=null){
                    if (!TextUtils.isEmpty(changeWechatBean.getType())){
                        String typeString =changeWechatBean.getType();
                        // Known types map to fixed placeholder labels; an unknown non-empty type
                        // sets no text in this branch.
                        if ("phoneNum".equals(typeString)){
                            holder.messageDescrible.setText("[交换电话的请求消息]");
                        }else if ("weixin".equals(typeString)){
                            holder.messageDescrible.setText("[交换微信的请求消息]");
                        }else if ("geo".equals(typeString)){
                            holder.messageDescrible.setText("[地图消息]");
                        }else if ("invitation".equals(typeString)){
                            holder.messageDescrible.setText("[职位面试消息]");
                        }
                    }else {
                        LogUtil.e(TAG,"list.get(position).getV1TIMConversation() is null");
                    }
                }

            }

            Glide.with(context).load(bean.getHeadImg())
                    .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.icon_head))
                    .into(holder.hrAvator);
            holder.hrCompany.setText(bean.getPositionName());
            // The message timestamp is multiplied by 1000 before formatting because the formatter
            // takes milliseconds, e.g. 1700000000 becomes 1700000000000.
            holder.lastTime.setText(TimesUtil.getDateToString(bean.getV2TIMConversation().getLastMessage().getTimestamp()*1000, "MM月dd日"));

            // Zero or negative unread counts hide both the count and the status view; positive
            // counts show both with the number as text.
            if (bean.getV2TIMConversation().getUnreadCount()<=0){
                holder.messageTotal.setVisibility(View.GONE);
                holder.messageStatus.setVisibility(View.GONE);
            }else {
                holder.messageStatus.setVisibility(View.VISIBLE);
                holder.messageTotal.setVisibility(View.VISIBLE);
                holder.messageTotal.setText(bean.getV2TIMConversation().getUnreadCount()+"");
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView hrAvator;
        TextView hrName;
        TextView hrCompany;
        TextView lastTime;
        TextView messageStatus;
        TextView messageDescrible;
        TextView messageTotal;
        MyCommunicatClickListener myCommunicatClickListener;

        public MyViewHolder(View itemView, MyCommunicatClickListener commicatClickListener) {
            super(itemView);
            this.myCommunicatClickListener = commicatClickListener;

            hrAvator = (ImageView) itemView.findViewById(R.id.hr_avator);
            hrName = (TextView) itemView.findViewById(R.id.hr_name);
            hrCompany = (TextView) itemView.findViewById(R.id.hr_company);
            lastTime = (TextView) itemView.findViewById(R.id.last_time);
            messageStatus = (TextView) itemView.findViewById(R.id.message_status);
            messageDescrible = (TextView) itemView.findViewById(R.id.message_describle);
            messageTotal = (TextView) itemView.findViewById(R.id.message_total);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
                // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the item is
                // being removed or the adapter is updating.
                myCommunicatClickListener.myCommunicatClickListener(v, getAdapterPosition());

        }
    }

    //define interface
    public static interface MyCommunicatClickListener {
        void myCommunicatClickListener(View view, int position);
    }

    private MyCommunicatClickListener myCommunicatClickListener;

    public void setMyCommunicatClickListener(MyCommunicatClickListener myCommunicatClickListener) {
        this.myCommunicatClickListener = myCommunicatClickListener;
    }
}
