package com.prinenor.zhaocai.app.jobseeker.adapter;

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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.ConversationObj;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 消息界面的适配器
 */
public class CommunicationAdapter extends RecyclerView.Adapter<CommunicationAdapter.MyViewHolder> {
    /**
     * The list is kept by reference and read again on every bind, so after changing it the caller
     * must notify the adapter.
     */
    private List<ConversationObj> list;
    Context context;
    static String TAG=CommunicationAdapter.class.getSimpleName();
    public CommunicationAdapter(List<ConversationObj> list,Context context){
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_communication,parent,false);
        // Each holder keeps the listener that was set when it was created, so call
        // setMyCommunicatClickListener before the first rows are laid out.
        return new MyViewHolder(view,myCommunicatClickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The preview text and the time both come from the conversation's last message. Only text
        // and custom elements change the preview.
        V2TIMMessage v2timMessage = list.get(position).getV2TIMConversation().getLastMessage();
        if(v2timMessage.getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
            holder.message_describle.setText(v2timMessage.getTextElem().getText());
        }else if(v2timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            V2TIMCustomElem customElem = list.get(position).getV2TIMConversation().getLastMessage().getCustomElem();
            LogUtil.e(TAG, "customElem的data:" + new String(customElem.getData()));
            Gson g = new Gson();
            // The custom payload is parsed as JSON into ChangeWechatBean, and its type field picks
            // the bracketed label. A type outside these four sets no text.
            ChangeWechatBean chaneWechatBean = g.fromJson(new String(customElem.getData()), ChangeWechatBean.class);
            if (chaneWechatBean != null && !TextUtils.isEmpty(chaneWechatBean.getType())) {
                String type = chaneWechatBean.getType();
                if ("phoneNum".equals(type)) {
                    holder.message_describle.setText("[交换电话的请求消息]");
                } else if ("weixin".equals(type)) {
                    holder.message_describle.setText("[交换微信的请求消息]");
                } else if("geo".equals(type)){
                    holder.message_describle.setText("[地图消息]");
                }else if("invitation".equals(type)){
                    holder.message_describle.setText("[职位面试消息]");
                }
            } else {
                LogUtil.e(TAG, "list.get(position).getV1TIMConversation() is null");
            }
        }
        LogUtil.e(TAG,"list.get(position).getOrgUserName() != null ? "+(list.get(position).getOrgUserName()==null?false:true)+" value="+list.get(position).getOrgUserName());
        // A name equal to the literal string "null" counts as missing, and the IM conversation's
        // show name is used instead.
        if(list.get(position).getOrgUserName()!=null&&!(list.get(position).getOrgUserName().equals("null")))
        {
            holder.hr_name.setText(list.get(position).getOrgUserName());
            LogUtil.e(TAG,"最终显示的是："+list.get(position).getOrgUserName());
        }
        else {
            LogUtil.e(TAG,"最终显示的是：V2TIMConversation的showName--》"+list.get(position).getV2TIMConversation().getShowName());
            holder.hr_name.setText(list.get(position).getV2TIMConversation().getShowName());
        }
        // The literal string "null" counts as missing here too. The company line reads
        // "orgName·position".
        if(list.get(position).getOrgName()!=null&&!(list.get(position).getOrgName().equals("null"))){
            holder.hr_company.setText(list.get(position).getOrgName()+"·"+list.get(position).getPosition());
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeData;
        // The IM timestamp is in seconds and Date expects milliseconds, so 90 becomes 90000.
        String timeStam=simpleDateFormat.format(new Date(Long.parseLong(String.valueOf(v2timMessage.getTimestamp()))*1000L));
        String nowDate=simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        // Both day strings use the device's default time zone. A message from today shows "HH:mm",
        // such as "14:05". An older one shows month and day, such as "03月 07日".
        if(timeStam.equals(nowDate)){
            timeData=new SimpleDateFormat("HH:mm");
        }else {
            timeData=new SimpleDateFormat("MM月 dd日");
        }
        String data = timeData.format(new Date(Long.parseLong(String.valueOf(v2timMessage.getTimestamp()))*1000L));
        holder.last_time.setText(data);
        // A count of zero or less hides both the unread dot and the number. Otherwise both are
        // shown.
        if(list.get(position).getV2TIMConversation().getUnreadCount()<=0){
            holder.message_total.setVisibility(View.GONE);
            holder.message_status.setVisibility(View.GONE);
        }else {
            holder.message_status.setVisibility(View.VISIBLE);
            holder.message_total.setVisibility(View.VISIBLE);
            holder.message_total.setText(""+list.get(position).getV2TIMConversation().getUnreadCount()+"");
        }
        // The avatar is cropped to a circle. icon_head is shown while the image loads and if
        // loading fails.
        Glide.with(context)
                .load(list.get(position).getOrgUserHeadImg())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())
                .error(R.drawable.icon_head).placeholder(R.drawable.icon_head))
                .into(holder.hr_avator);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface MyCommunicatClickListener{
        void myCommunicatClickListener(View view,int position);
    }
    MyCommunicatClickListener myCommunicatClickListener;
    public void setMyCommunicatClickListener(MyCommunicatClickListener myCommunicatClickListener){
        this.myCommunicatClickListener=myCommunicatClickListener;
    }
     /**
      * Forwards a click anywhere on the row, with the adapter position taken at click time.
      */
     class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView hr_avator;
        TextView hr_name,hr_company,last_time,message_status,message_describle,message_total;
        MyCommunicatClickListener myCommunicatClickListener;
        public MyViewHolder(View itemView,MyCommunicatClickListener myItemClickListener){
            super(itemView);
            this.myCommunicatClickListener=myItemClickListener;
            hr_avator=itemView.findViewById(R.id.hr_avator);
            hr_name=itemView.findViewById(R.id.hr_name);
            hr_company=itemView.findViewById(R.id.hr_company);
            last_time=itemView.findViewById(R.id.last_time);
            message_status=itemView.findViewById(R.id.message_status);
            message_describle=itemView.findViewById(R.id.message_describle);
            message_total=itemView.findViewById(R.id.message_total);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (NO_POSITION) while the item is removed but not yet
            // laid out again.
            myCommunicatClickListener.myCommunicatClickListener(v,getAdapterPosition());
        }
    }
}
