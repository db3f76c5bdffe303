/*
 * Customizes a Tencent IM chat screen and draws this app's custom messages. customizeChatLayout
 * stores the layout and beans, styles avatars, fonts and bubbles, turns off audio, emoji, capture,
 * file and video-record input, and adds one extra action that opens ChooseJobAddressActivity. It
 * then installs CustomMessageDraw. For each message holding a TIMCustomElem, that drawer reads the
 * element's description as a type tag and parses the element's data bytes as JSON into a bean. It
 * passes the bean to one of several drawing controllers, chosen by the tag, by whether the message
 * is the user's own, and by whether the logged-in live role equals 1.
 */
package com.prinenor.zhaocai.app.tencentIM.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.audiocall.model.TRTCAudioCallImpl.CallModel;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.home.ChooseJobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.hrpart.message.controller.SeekerJobTIMController;
import com.prinenor.zhaocai.app.tencentIM.bean.AddressBean;
import com.prinenor.zhaocai.app.tencentIM.bean.SeekerReceiveController;
import com.prinenor.zhaocai.app.tencentIM.bean.SendChangeInfoTIMController;
import com.prinenor.zhaocai.app.tencentIM.bean.post.PostData;
import com.prinenor.zhaocai.app.tencentIM.bean.post.TIMPostController;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

public class ChatLayoutHelper {

    /**
     * Used to read colors and drawables, to start the address activity, and is passed into every
     * drawing controller that takes a context.
     */
    private Context mContext;
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * Set by customizeChatLayout and passed by CustomMessageDraw to the exchange and invite
     * controllers.
     */
    private ChatLayout layout;
    private ImInfoBean imInfoBean;
    private ChatInfo chatInfo;

    public ChatLayoutHelper(Context context) {
        this.mContext = context;
    }

    /**
     * 自定义聊天界面
     *
     * @param layout
     */
    public void customizeChatLayout(ChatLayout layout, ImInfoBean imInfoBean, ChatInfo chatInfo) {
        // Assigned before the drawer is installed further down, so the drawer set up here already
        // sees the layout it passes to the controllers.
        this.layout = layout;
        this.imInfoBean = imInfoBean;
        this.chatInfo = chatInfo;
        // 用户自定义消息绘制
        MessageLayout messageLayout = layout.getMessageLayout();
        // 设置头像圆角和大小
        messageLayout.setAvatarRadius(20);
        // The radius of 20 set above is half of this 40-by-40 size.
        messageLayout.setAvatarSize(new int[]{40, 40});
        messageLayout.setChatContextFontSize(15);
        // Right-side messages get white text on right_bubble, and left-side messages get
        // main_bold_color text on left_bubble.
        messageLayout.setRightChatContentFontColor(mContext.getResources().getColor(R.color.white_color));
        messageLayout.setLeftChatContentFontColor(mContext.getResources().getColor(R.color.main_bold_color));
        messageLayout.setRightBubble(mContext.getResources().getDrawable(R.drawable.right_bubble));
        messageLayout.setLeftBubble(mContext.getResources().getDrawable(R.drawable.left_bubble));
        // From here on, every custom-element message in this layout is rendered by
        // CustomMessageDraw.onDraw instead of by the default view.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
        InputLayout inputLayout = layout.getInputLayout();
        // 禁用录音
        inputLayout.disableAudioInput(true);

        // 禁用表情
        inputLayout.disableEmojiInput(true);
        // 禁用拍摄
        inputLayout.disableCaptureAction(true);
        // 禁用文件
        inputLayout.disableSendFileAction(true);
        // 禁用视频录制
        inputLayout.disableVideoRecordAction(true);
        // This is the only action the helper adds. Its icon is im_address_icon and its title is
        // send_address.
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.im_address_icon);
        action.setTitleId(R.string.send_address);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转选择地址界面
                Intent intent = new Intent(mContext, ChooseJobAddressActivity.class);
                // The activity is started with startActivity and no new-task flag. Android accepts
                // that only from an Activity context, and no result comes back to this helper.
                mContext.startActivity(intent);
            }
        });

        inputLayout.addAction(action);
    }

    /**
     * Turns a parsed CallModel into one text line by its action code. Action 1 draws a start
     * notice, but only on own messages. Actions 2, 3 and 6 draw cancel, refused and busy notices
     * on both sides, passing 1 for own messages and 2 for the peer's. Action 5 draws the call
     * length, only on own messages with a positive duration. A null model, any other code, and
     * peer messages for actions 1 and 5 draw nothing here.
     */
    private void setCallData(CallModel callModel, MessageInfo info, ICustomMessageViewGroup viewGroup) {
        if (null != callModel) {
            switch (callModel.action) {
                case 1:
                    if (info.isSelf()) {
                        // callType 1 is labelled a voice call. Any other value, including values
                        // that are neither voice nor video, is labelled a video call.
                        if (callModel.callType == 1) {
                            SeekerJobTIMController.onTextSelfDraw(viewGroup,
                                    "发起了语音通话");
                        } else {
                            SeekerJobTIMController.onTextSelfDraw(viewGroup,
                                    "发起了视频通话");
                        }
                    }
                    break;
                case 2:
                    if (info.isSelf()) {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "取消通话", 1, mContext);
                    } else {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "对方取消通话", 2, mContext);
                    }
                    break;
                case 3:
                    if (info.isSelf()) {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "已拒绝", 1, mContext);
                    } else {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "对方已拒绝", 2, mContext);
                    }
                    break;
                case 6:
                    if (info.isSelf()) {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "忙线中", 1, mContext);
                    } else {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "对方忙线中", 2, mContext);
                    }
                    break;
                case 5:
                    // For example, a duration of 75 is passed to DateTimeUtil.formatSeconds and
                    // appended after the duration label. A duration of 0 or less draws nothing,
                    // even on the caller's side.
                    if (callModel.duration > 0 && info.isSelf()) {
                        SeekerJobTIMController.onTextSelfDraw(viewGroup,
                                "本次通话时长：" + DateTimeUtil.formatSeconds(callModel.duration));
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Kept as an inner class rather than a static one because it reads the enclosing helper's
     * mContext and layout fields.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {


        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo info) {
            // Text, image and other non-custom elements return at once and keep the kit's normal
            // drawing.
            if (!(info.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem elem = (TIMCustomElem) info.getElement();
            //解析自定义消息的json数据
            String data = null;
            ChangeWechatBean changeWechatBean = null;
            SendInviteBean sendInviteBean = null;
            try {
                // The description holds the type tag that picks a branch below. The JSON payload
                // itself is read from getData() in each branch.
                data = elem.getDesc();
            } catch (Exception e) {
                LogUtil.e(TAG, "invalid json: " + elem.getDesc() + " " + e.getMessage());
            }
            //消息解析
            if (data.equals("position")) {
                info.setCustomSelf(true);
                info.setShowBackground(true);
                // Only the exact value 1 takes this branch. Every other role value, not only 2,
                // takes the else branches throughout this method.
                if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
                    if (info.isSelf()) {
                        try {
                            // new String(byte[]) decodes the payload with the platform default
                            // charset before Gson parses it.
                            PostData postData = new Gson().fromJson(new String(elem.getData()), PostData.class);
                            TIMPostController.onDraw(viewGroup,
                                    postData, 1, null, mContext);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                        }
                    } else {
                        try {
                            ImInfoBean imPositionFirmBean = new Gson().fromJson(new String(elem.getData()), ImInfoBean.class);
                            TIMPostController.onDraw(viewGroup,
                                    null, 2, imPositionFirmBean, mContext);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                        }
                    }
                } else {
                    if (info.isSelf()) {
                        try {
                            ImInfoBean imPositionFirmBean = new Gson().fromJson(new String(elem.getData()), ImInfoBean.class);
                            SeekerJobTIMController.onDraw(viewGroup, mContext, 1, imPositionFirmBean, null);
                        } catch (Exception e) {
                            LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                        }
                    } else {
                        try {
                            PostData postData = new Gson().fromJson(new String(elem.getData()), PostData.class);
                            SeekerJobTIMController.onDraw(viewGroup, mContext, 2, null, postData);
                            LogUtil.e("TAG职位", postData.getId() + "");
                        } catch (Exception e) {
                            LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                        }
                    }


                }
            } else if (data.equals("phoneNum")) {
                try {
                    LogUtil.e(TAG, "交换电话elem.getData()=>" + new String(elem.getData()));
                    changeWechatBean = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                } catch (Exception e) {
                    LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                }
                if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
                    if (info.isSelf()) {
                        LogUtil.e(TAG, "LoginInfo().getLiveRole() == 1 同时 info.isSelf() true");
                        SendChangeInfoTIMController.onDraw(viewGroup,
                                "发起了交换电话");
                    } else {
                        LogUtil.e(TAG, "LoginInfo().getLiveRole() == 1 同时 info.isSelf() false");
                        // Only incoming requests get the bubble background and a controller that
                        // is given the layout. Own requests draw a fixed notice text instead.
                        info.setShowBackground(true);
                        SeekerReceiveController.onDrawPhone(viewGroup, layout, changeWechatBean);
                    }


                } else {
                    LogUtil.e(TAG, "LoginInfo().getLiveRole() == 2");
                    if (info.isSelf()) {
                        LogUtil.e(TAG, "同时 info.isSelf() true");
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "发起了交换电话", 1, mContext);
                    } else {
                        LogUtil.e(TAG, "同时 info.isSelf() false");
                        info.setShowBackground(true);
                        SeekerJobTIMController.onDrawPhone(viewGroup, layout, changeWechatBean);
                    }
                }
            } else if (data.equals("weixin")) {
                if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
                    try {
                        ChangeWechatBean zBean = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                        if (info.isSelf()) {
                            SendChangeInfoTIMController.onDraw(viewGroup,
                                    "发起了交换微信");
                        } else {
                            info.setShowBackground(true);
                            SeekerReceiveController.onDrawWechat(viewGroup, layout, zBean, mContext);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }

                } else {
                    try {
                        changeWechatBean = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }
                    if (info.isSelf()) {
                        SeekerJobTIMController.onTextDraw(viewGroup,
                                "发起了交换微信", 1, mContext);
                    } else {
                        info.setShowBackground(true);
                        SeekerJobTIMController.onDrawWechat(viewGroup, layout, changeWechatBean);
                    }
                }

            } else if (data.equals("geo")) {
                info.setShowBackground(true);
                try {
                    AddressBean addressBean = new Gson().fromJson(new String(elem.getData()), AddressBean.class);
                    SeekerReceiveController.onDrawReceiveAddress(viewGroup, addressBean, mContext);
                } catch (Exception e) {
                    LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                }
            } else if (data.equals("send")) {
                info.setShowBackground(true);
                if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
                    try {
                        ChangeWechatBean changeWechatBean1 = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                        if (changeWechatBean1.getType().equals("phoneNum")) {
                            SeekerReceiveController.onDrawChangePhoneSuccess(viewGroup, layout, changeWechatBean1);
                        } else if (changeWechatBean1.getType().equals("weixin")) {
                            SeekerReceiveController.onDrawChangeWechatSuccess(viewGroup, layout, changeWechatBean1, mContext);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }
                } else {
                    try {
                        ChangeWechatBean changeWechatBean1 = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                        if (changeWechatBean1.getType().equals("phoneNum")) {
                            SeekerJobTIMController.onDrawChangePhoneSuccess(viewGroup, layout, changeWechatBean1, mContext);
                        } else if (changeWechatBean1.getType().equals("weixin")) {
                            SeekerJobTIMController.onDrawChangeWechatSuccess(viewGroup, layout, changeWechatBean1, mContext);
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }
                }
            } else if (data.equals("invitation")) {
                if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
                    try {
                        sendInviteBean = new Gson().fromJson(new String(elem.getData()), SendInviteBean.class);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }
                    info.setShowBackground(true);
                    SeekerReceiveController.onDrawReceiveInvite(viewGroup, layout, sendInviteBean, mContext);
                } else {
                    SeekerJobTIMController.onTextDraw(viewGroup,
                            "发起了面试邀请", 1, mContext);
                }
            } else if (data.equals("refuse")) {
                // The refuse tag with role 1 picks the label by side and type. Own messages say
                // phone only for phoneNum and WeChat for anything else. Peer messages say WeChat
                // only for weixin and phone for anything else.
                if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
                    try {
                        ChangeWechatBean changeWechatBean1 = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                        if (info.isSelf()) {
                            if (changeWechatBean1.getType().equals("phoneNum")) {
                                SendChangeInfoTIMController.onDrawRefuse(viewGroup, "拒绝了交换电话", mContext, 1);
                            } else {
                                SendChangeInfoTIMController.onDrawRefuse(viewGroup, "拒绝了交换微信", mContext, 1);

                            }
                        } else {
                            if (changeWechatBean1.getType().equals("weixin")) {
                                SendChangeInfoTIMController.onDrawRefuse(viewGroup, "对方拒绝了交换微信", mContext, 2);

                            } else {
                                SendChangeInfoTIMController.onDrawRefuse(viewGroup, "对方拒绝了交换电话", mContext, 2);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }

                } else {
                    // Unlike the role 1 branch, this one matches only phoneNum and weixin exactly,
                    // so any other type draws nothing.
                    try {
                        ChangeWechatBean changeWechatBean1 = new Gson().fromJson(new String(elem.getData()), ChangeWechatBean.class);
                        if (changeWechatBean1.getType().equals("phoneNum")) {
                            if (info.isSelf()) {
                                SeekerJobTIMController.onTextDraw(viewGroup, "拒绝了交换电话", 1, mContext);
                            } else {
                                SeekerJobTIMController.onTextDraw(viewGroup, "对方拒绝了交换电话", 2, mContext);

                            }
                        } else if (changeWechatBean1.getType().equals("weixin")) {
                            if (info.isSelf()) {
                                SeekerJobTIMController.onTextDraw(viewGroup,
                                        "拒绝了交换微信", 1, mContext);
                            } else {
                                SeekerJobTIMController.onTextDraw(viewGroup, "对方拒绝了交换微信", 2, mContext);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                    }
                }
            } else if (data.equals("videocall")) {
                // The videocall and phonecall tags take the same path. The tag does not change the
                // text; the model's callType and action do.
                try {
                    CallModel model = new Gson().fromJson(new String(elem.getData()), CallModel.class);
                    LogUtil.e("TAG视频通话", model.toString());
                    setCallData(model, info,viewGroup);
                } catch (Exception e) {
                    LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                }
            } else if (data.equals("phonecall")) {
                try {
                    CallModel model = new Gson().fromJson(new String(elem.getData()), CallModel.class);
                    LogUtil.e("TAG语音通话", model.toString());
                    setCallData(model, info,viewGroup);
                } catch (Exception e) {
                    LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                }
            } else {
                // Any unrecognized tag is also tried as a CallModel, so call messages with other
                // descriptions still go through setCallData. A payload that Gson cannot read as a
                // CallModel is only logged.
                try {
                    CallModel model = new Gson().fromJson(new String(elem.getData()), CallModel.class);
                    LogUtil.e("TAG系统", model.toString());
                    setCallData(model, info,viewGroup);
                } catch (Exception e) {
                    LogUtil.e(TAG, "invalid json: " + new String(elem.getData()) + " " + e.getMessage());
                }

            }

        }

    }
}
