/*
 * Draws the custom chat cards for phone and WeChat exchanges, interview invites and shared
 * addresses. Each routine inflates a layout, attaches it through addMessageContentView, binds
 * fields from a parsed bean and wires click listeners. The exchange-request cards answer by
 * filling a new ChangeWechatBean, turning it into JSON with Gson, wrapping it with
 * MessageInfoUtil.buildCustomMessage as "send" or "refuse", and sending it through the ChatLayout.
 * The success cards show the other party's number (numin) and let the user dial it or copy it. The
 * invite card opens InterviewInvitationActivity, and the address card opens a map.
 */
package com.prinenor.zhaocai.app.tencentIM.bean;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.jobseeker.activity.InterviewInvitationActivity;
import com.prinenor.zhaocai.app.tencentIM.helper.CustomHelloTIMUIController;
import com.prinenor.zhaocai.app.utils.GenerateRandomNumber;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.MapInstallUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SeekerReceiveController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();

    //交换电话
    public static void onDrawPhone(ICustomMessageViewGroup parent, ChatLayout layout, ChangeWechatBean tempdata) {
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_phone, null, false);
        parent.addMessageContentView(view);
        TextView apply_btn  = (TextView) view.findViewById(R.id.apply_btn);
        TextView reject_btn = (TextView) view.findViewById(R.id.reject_btn);
        // These values are only logged here. The accept handler reads them again when it is
        // clicked, so the reply uses the login info that is current at that moment rather than at
        // draw time.
        String   phoneNo    = ClientApplication.instance().getLoginInfo().getPhoneNo();
        String   realName   = ClientApplication.instance().getLoginInfo().getRealName();
        LogUtil.e(TAG, "测试！！输出当前用户的电话和真名：" + "phone=" + phoneNo + "  realName=" + realName);
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e(TAG, "");
                String            phoneNo           = ClientApplication.instance().getLoginInfo().getPhoneNo();
                String            realName          = ClientApplication.instance().getLoginInfo().getRealName();
                Gson              gson              = new Gson();
                ChangeWechatBean  changeWechatBean1 = new ChangeWechatBean();
                // The reply swaps directions. This user's number and label go in numout and
                // textout, and the requester's numout and textout are copied into numin and
                // textin. For example, a request with numout "A" produces a reply with numin "A"
                // and numout set to this user's phone.
                changeWechatBean1.setType("phoneNum");//交换的类型
                changeWechatBean1.setDesc("phoneNum");//交换的类型
                changeWechatBean1.setRandomCode(tempdata.getRandomCode());  //接受到的随机码
                changeWechatBean1.setNumout(phoneNo);   //回复给对方的号码
                changeWechatBean1.setTextout(realName + "的手机号");    //回复给对方的说明文字
                changeWechatBean1.setNumin(tempdata.getNumout());    //对方的号码
                changeWechatBean1.setTextin(tempdata.getTextout());    //对方的文字
                String        json   = gson.toJson(changeWechatBean1);
                // Accept and reject differ in the description string ("send" versus "refuse") and
                // in the last boolean (true here, false for the refusal). The JSON body is the
                // first argument.
                MessageInfo   info   = MessageInfoUtil.buildCustomMessage(json, "send", false, true);
                LogUtil.e(TAG, "用户点击了同意：" + json);
                layout.sendMessage(info, false);
                // Disabling both buttons stops this card from sending a second answer to the same
                // request.
                apply_btn.setEnabled(false);
                reject_btn.setEnabled(false);
            }
        });

        reject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson             gson             = new Gson();
                ChangeWechatBean changeBean_phone = new ChangeWechatBean();
                // A refusal carries no numbers, only the type, desc, random code and two texts.
                // textout holds "the other side refused" and textin holds "you refused", following
                // the out/in roles used in the accept reply.
                changeBean_phone.setTextout("对方拒绝了交换电话");
                changeBean_phone.setTextin("您拒绝了交换电话");
                changeBean_phone.setType("phoneNum");
                changeBean_phone.setDesc("phoneNum");
                changeBean_phone.setRandomCode(tempdata.getRandomCode());
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeBean_phone), "refuse", false, false);
                layout.sendMessage(info, false);
                apply_btn.setEnabled(false);
                reject_btn.setEnabled(false);
            }
        });
    }

    //微信交换
    public static void onDrawWechat(ICustomMessageViewGroup parent, ChatLayout layout, ChangeWechatBean changeWechatBean, Context context) {
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_wechat, null, false);
        parent.addMessageContentView(view);
        TextView apply_btn  = (TextView) view.findViewById(R.id.apply_btn);
        TextView reject_btn = (TextView) view.findViewById(R.id.reject_btn);
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String            wechatNo          = ClientApplication.instance().getLoginInfo().getWechatNo();
                String            realName          = ClientApplication.instance().getLoginInfo().getRealName();
                Gson              gson              = new Gson();
                ChangeWechatBean  changeWechatBean1 = new ChangeWechatBean();
                changeWechatBean1.setType("weixin");//交换的类型
                changeWechatBean1.setDesc("weixin");//交换的类型
                // Unlike the phone reply, this one does not echo the request's code. It gets a
                // fresh 10-character code from GenerateRandomNumber.
                changeWechatBean1.setRandomCode(GenerateRandomNumber.getCharAndNumr(10));//随机码
                changeWechatBean1.setNumout(wechatNo);   //回复给对方的号码
                changeWechatBean1.setTextout(realName + "的微信号");    //回复给对方的说明文字
                changeWechatBean1.setNumin(changeWechatBean.getNumout());    //对方的号码
                changeWechatBean1.setTextin(changeWechatBean.getTextout());    //对方的文字
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeWechatBean1), "send", false, true);
                layout.sendMessage(info, false);
                // Both buttons are disabled after any answer, so this card cannot send a second
                // reply.
                apply_btn.setEnabled(false);
                // Only the accept button is recoloured. The reject button is disabled but keeps
                // its colour.
                apply_btn.setTextColor(context.getResources().getColor(R.color.user_auth_name_et));
                reject_btn.setEnabled(false);
            }
        });

        reject_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson             gson             = new Gson();
                ChangeWechatBean changeBean_phone = new ChangeWechatBean();
                changeBean_phone.setTextout("对方拒绝了交换微信");
                changeBean_phone.setTextin("您拒绝了交换微信");
                // Only the texts and the type are set, so desc and randomCode stay null. Gson
                // leaves null fields out of its JSON by default.
                changeBean_phone.setType("weixin");
                MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(changeBean_phone), "refuse", false, false);
                layout.sendMessage(info, false);
                apply_btn.setEnabled(false);
                reject_btn.setEnabled(false);
            }
        });
    }

    //同意交换电话
    public static void onDrawChangePhoneSuccess(ICustomMessageViewGroup parent, ChatLayout layout, ChangeWechatBean tempdata) {
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_change_phone_success, null, false);
        parent.addMessageContentView(view);
        TextView apply_btn   = (TextView) view.findViewById(R.id.apply_btn);
        TextView rejectBtn   = (TextView) view.findViewById(R.id.reject_btn);
        TextView message     = (TextView) view.findViewById(R.id.message);
        TextView phone_text  = (TextView) view.findViewById(R.id.phone_text);
        if (tempdata != null) {
            message.setText(tempdata.getTextin());
            phone_text.setText(tempdata.getNumin());
        }
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and above, CALL_PHONE is requested at runtime through AndPermission.
                // If it is granted, the dialer opens. If it is denied, the copy popup is shown
                // instead. Below API 23 the dialer opens directly. ACTION_DIAL only prefills the
                // number, so for numin "123" the URI is "tel:123" and the user still has to press
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    AndPermission.with(v.getContext()).runtime()
                            .permission(Manifest.permission.CALL_PHONE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Log.e(TAG, "parent=" + parent + "  layout=" + layout);
                                    if (tempdata != null) {
                                        Log.e(TAG, "tempdata.getNumout()=" + tempdata.getNumout() + "   in==>" + tempdata.getNumin());
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tempdata.getNumin()));
                                        // With this flag, startActivity still works when the
                                        // view's context is not an Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        v.getContext().startActivity(intent);
                                    }
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    StaticMethod.showPopupCopyWindow(v.getContext(), v, tempdata.getNumin());
                                }
                            })
                            .start();
                } else {
                    if (tempdata != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tempdata.getNumin()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        v.getContext().startActivity(intent);
                    }
                }
            }
        });

        // This button does not reject anything. It shows the same copy popup with numin that a
        // denied permission shows.
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticMethod.showPopupCopyWindow(v.getContext(), v, tempdata.getNumin());
            }
        });

    }

    //同意交换微信
    public static void onDrawChangeWechatSuccess(ICustomMessageViewGroup parent, ChatLayout layout, ChangeWechatBean bean, Context context) {
        // Card shown after a WeChat exchange is accepted. The text view shows numin, which the
        // copy button copies.
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_change_wechat_success, null, false);
        parent.addMessageContentView(view);
        TextView apply_btn = (TextView) view.findViewById(R.id.apply_btn);
        TextView message   = (TextView) view.findViewById(R.id.message);
        TextView wechatTv  = (TextView) view.findViewById(R.id.wechat_tv);
        if (bean != null) {
            message.setText(bean.getTextin());
            wechatTv.setText(bean.getNumin());
        }
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup uses the context passed to the draw call, not the clicked view's
                // context as the phone card does.
                StaticMethod.showPopupCopyWindow(context, v, bean.getNumin());
            }
        });
    }

    //接受面试邀请
    public static void onDrawReceiveInvite(ICustomMessageViewGroup parent, ChatLayout layout, SendInviteBean bean, Context context) {
        // The whole SendInviteBean is handed to InterviewInvitationActivity when the card's button
        // is tapped. The message view is looked up but not filled.
        View view = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_custom_receive_invite, null, false);
        parent.addMessageContentView(view);
        TextView apply_btn = (TextView) view.findViewById(R.id.apply_btn);
        TextView message   = (TextView) view.findViewById(R.id.message);
        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, InterviewInvitationActivity.class);
                Bundle bundle1 = new Bundle();
                // The activity has to read the bean back under the same "interviewInfo" key.
                // putSerializable requires SendInviteBean to implement Serializable.
                bundle1.putSerializable("interviewInfo", bean);
                intent1.putExtras(bundle1);
                context.startActivity(intent1);
            }
        });
    }

    //接收地址
    public static void onDrawReceiveAddress(ICustomMessageViewGroup parent, AddressBean addressBean, Context context) {
        // The map helper comes from the context passed to the draw call. It is captured by the
        // click listener below.
        MapInstallUtil map = MapInstallUtil.getInstance(context);
        View           view               = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.layout_address_position, null, false);
        parent.addMessageContentView(view);
        LinearLayout address_layout = (LinearLayout) view.findViewById(R.id.address_layout);
        TextView     address_name        = (TextView) view.findViewById(R.id.address_name);
        // With a null bean, no name is set and no listener is attached, so the card stays blank
        // and does nothing when tapped. Otherwise a tap opens a map at the bean's latitude and
        // longitude, passed in that order.
        if (addressBean != null) {
            address_name.setText(addressBean.getName());
            address_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.openMap(addressBean.getLatitude(), addressBean.getLongitude());
                }
            });
        }
    }
}
