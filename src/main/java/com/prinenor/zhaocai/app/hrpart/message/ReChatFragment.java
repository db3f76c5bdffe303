/*
 * Runs a one-to-one chat screen on the Tencent IM UIKit ChatLayout, with four action buttons: send
 * a phone-number card, send a WeChat card, open the interview invitation screen, or mark the
 * position unsuitable. onCreateView binds the views, registers with EventBus and calls initData,
 * which reads the "chatInfo" and "bean" arguments and calls initView to build the chat and set the
 * button states only when chatInfo is present. EventBus events and button clicks become custom
 * chat messages, and several of them also report exchangeType to the server through sendImMessage.
 * imInfoBean holds the per-conversation status flags that the button logic both reads and updates
 * in place. onDestroyView undoes the binding and the EventBus registration.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.DeleteImBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.HrVideoBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MessageComeBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.hrpart.mine.MinePersonalInfoActivity;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.tencentIM.bean.AddressBean;
import com.prinenor.zhaocai.app.tencentIM.helper.ChatLayoutHelper;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReChatFragment extends BaseFragment {

    static String TAG = "ReChatFragment";

    private View mBaseView;

    @BindView(R.id.phone_radio)
    TextView phoneRadio;

    @BindView(R.id.wechat_radio)
    TextView wechatRadio;

    @BindView(R.id.unsuiteable_radio)
    TextView unsuiteableRadio;

    @BindView(R.id.inter_radio)
    TextView mInterRadioTv;

    /**
     * Conversation descriptor from the "chatInfo" argument; initView uses its type, and the
     * unsuitable dialog uses its id to delete the C2C conversation.
     */
    private ChatInfo mChatInfo;
    private ChatLayout mChatLayout;

    /**
     * Status flags for this conversation (chatted, phone and WeChat exchange status, interviewed,
     * orgUserEntry), read from the "bean" argument and changed in place so that later clicks and
     * events see the updates.
     */
    private ImInfoBean imInfoBean;
    private TitleBarLayout mTitleBar;

    private Unbinder unbinder;
    private HttpEngine httpEngine;
    /**
     * Passed with each sendImMessage request; its handleMessage has only a default branch, so
     * replies are not acted on in this class.
     */
    private ReChatHandler handler;
    private MessageLayout messageLayout; // 默认聊天界面

    /**
     * 交换类型，1,手机号，2，微信号，3,发起面邀，4，不合适
     */
    private int exchangeType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_re_chat, container, false);
        // Binding must happen before initData, because initView enables and disables the bound
        // button views.
        unbinder = ButterKnife.bind(this, mBaseView);
        // Registered before the chat is built so that events posted during set-up reach the
        // subscribers; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        initData();
        return mBaseView;
    }

    /**
     * Called only from initData once mChatInfo is known to be non-null. When chatted is 1, each of
     * the phone, WeChat and interview buttons is disabled if its status is 1 and enabled
     * otherwise, and the unsuitable button is enabled; when chatted is not 1, those three are
     * disabled and the unsuitable button is left unchanged. Example: chatted 1, phone status 1,
     * WeChat 0, interviewed 0 gives phone disabled and WeChat and interview enabled.
     */
    private void initView() {
        httpEngine = HttpEngine.getInstance();
        handler = new ReChatHandler(this);

        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        // Kept in a field because the item listener below uses it as the Context for starting the
        // resume screen.
        messageLayout = mChatLayout.getMessageLayout();
        if (imInfoBean != null) {
            if (imInfoBean.getChatted() == 1) {
                if (imInfoBean.getExangePhoneStatus() == 1) {
                    phoneRadio.setEnabled(false);
                } else {
                    phoneRadio.setEnabled(true);
                }
                if (imInfoBean.getExangeWechatStatus() == 1) {
                    wechatRadio.setEnabled(false);
                } else {
                    wechatRadio.setEnabled(true);
                }
                if (imInfoBean.getInterviewed() == 1) {
                    mInterRadioTv.setEnabled(false);
                } else {
                    mInterRadioTv.setEnabled(true);
                }
                unsuiteableRadio.setEnabled(true);
            } else {
                phoneRadio.setEnabled(false);
                wechatRadio.setEnabled(false);
                mInterRadioTv.setEnabled(false);
            }

            // With orgUserEntry 0, the first entry sends a "position" card holding the whole bean
            // as JSON, followed by the greeting text when one exists. Setting orgUserEntry to 1
            // makes code that reads this same bean object treat the introduction as sent.
            if (imInfoBean.getOrgUserEntry() == 0) {
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(imInfoBean), "position", true,  true);
                LogUtil.e(TAG, "messageInfo=>" + new String(messageInfo.getTIMMessage().toString()));
                LogUtil.e(TAG, "messageInfo=>" + new String(new Gson().toJson(messageInfo)));
                mChatLayout.sendMessage(messageInfo, false);
                imInfoBean.setOrgUserEntry(1);
                if (!TextUtils.isEmpty(imInfoBean.getGreetSentence())) {
                    MessageInfo info = MessageInfoUtil.buildTextMessage(imInfoBean.getGreetSentence());
                    mChatLayout.sendMessage(info, false);
                }
            }
            // exchangeType is still 0 here, so each set-up that has a bean reports type 0 to the
            // server.
            sendImMessage();

        }


        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        if (mChatInfo.getType() == TIMConversationType.C2C) {
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * 监听 Item 事件
         */
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
                ChatInfo chatInfo = new ChatInfo();
                // An avatar tap does nothing unless login info exists and liveRole is not 1.
                chatInfo.setId(messageInfo.getFromUser());
                // An avatar tap does nothing unless login info exists and liveRole is not 1.
                // Tapping the other side's avatar needs imInfoBean, and does nothing without its
                // wxPositionSearch.
                if (ClientApplication.instance().getLoginInfo() != null) {
                    if (ClientApplication.instance().getLoginInfo().getLiveRole() != 1) {
                        // Tapping your own avatar opens your personal info. Tapping the other
                        // side's avatar needs imInfoBean and does nothing when wxPositionSearch is
                        // null.
                        if (messageInfo.isSelf()) {//自己
                            MinePersonalInfoActivity.startActivity(getActivity());
                        } else {//面试者
                            LogUtil.e("ReChatFragment","onUserIconClick-->");
                            if (imInfoBean.getWxPositionSearch() == null) {
                                return;
                            }
                            // Opens the candidate's resume with its resume id and position id.
                            // This screen passes "conminute_is_finish" as true, while the list in
                            // WhoLookMeFragment passes false.
                            Intent intent = new Intent(messageLayout.getContext(), ListContentActivity.class);
                            intent.putExtra("id", imInfoBean.getResumeId());
                            intent.putExtra("positionId", imInfoBean.getWxPositionSearch().getId());
                            intent.putExtra("conminute_is_finish", true);
                            StaticMethod.startActivity((Activity) messageLayout.getContext(), intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The arguments are read and the chat is set up once per view, in onCreateView.
    }

    /**
     * Expects arguments with a serializable ChatInfo under "chatInfo" and an ImInfoBean under
     * "bean". Without chatInfo it returns before any chat set-up, which leaves mChatLayout null;
     * onDestroy checks for that case.
     */
    private void initData() {
        Bundle bundle = getArguments();
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        imInfoBean = (ImInfoBean) bundle.getSerializable("bean");
        if (mChatInfo == null) {
            return;
        }
        LogUtil.e(TAG, "initData()=>imInfoBean=>" + new Gson().toJson(imInfoBean));
        initView();
        // Must run after initView, because mChatLayout is only assigned there.
        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout, imInfoBean, mChatInfo);
    }

    /**
     * On any incoming-message event, marks the conversation as chatted and enables each of the
     * WeChat, phone and interview buttons whose status is still 0. This handler only enables
     * buttons. Example: chatted 0, phone status 1 and WeChat 0 gives chatted 1, the WeChat button
     * enabled and the phone button unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageCome(MessageComeBean bean) {
        if (imInfoBean.getChatted() == 0) {
            imInfoBean.setChatted(1);
        }
        LogUtil.e(TAG, "messageCome===》" + new Gson().toJson(bean));
        if (imInfoBean.getChatted() == 1 && imInfoBean.getExangeWechatStatus() == 0) {
            wechatRadio.setEnabled(true);
        }
        if (imInfoBean.getChatted() == 1 && imInfoBean.getExangePhoneStatus() == 0) {
            phoneRadio.setEnabled(true);
        }
        if (imInfoBean.getChatted() == 1 && imInfoBean.getInterviewed() == 0) {
            mInterRadioTv.setEnabled(true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendInvition(SendInviteBean bean) {
        // Set before sendImMessage, which reads the field, so that the server receives type 3 for
        // this invitation.
        exchangeType = 3;
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean), "invitation", false, false);
        mChatLayout.sendMessage(messageInfo, false);
        sendImMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressPosition(AddressBean bean) {

        Log.e("getAddressPosition", "getAddressPosition---" + bean.getName());
        // Sends the location as a "geo" card; unlike the invitation, nothing is reported to the
        // server.
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean), "geo", false, true);
        mChatLayout.sendMessage(messageInfo, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoCallMessage(HrVideoBean bean) {
        String beanJson = new Gson().toJson(bean);
        // A call_type of 1 sends a "phonecall" card and 2 sends a "videocall" card; any other
        // value sends nothing.
        if (bean.getCall_type() == 1) {
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(beanJson, "phonecall", false, false);
            mChatLayout.sendMessage(messageInfo, false);
        } else if (bean.getCall_type() == 2) {
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(beanJson, "videocall", false, false);
            mChatLayout.sendMessage(messageInfo, false);
        }
    }

    /**
     * Reports the current exchangeType with the resume id; the reply goes to ReChatHandler. Needs
     * initView to have run, since httpEngine and handler are assigned there, and needs a non-null
     * imInfoBean.
     */
    private void sendImMessage() {
        HttpTask httpTask = HttpTaskFactory.getImMessage(exchangeType, imInfoBean.getResumeId(), handler);
        httpEngine.execute(httpTask);
    }

    /**
     * exchangeType is set before the status check, so it changes even when no card is sent. A card
     * is sent only while the matching status is 0. If user details are missing, the card is sent
     * with its type only.
     */
    @OnClick({R.id.wechat_radio, R.id.phone_radio, R.id.unsuiteable_radio, R.id.inter_radio})
    public void onCheckChange(View v) {
        switch (v.getId()) {
            case R.id.phone_radio:
                exchangeType = 1;
                // A card goes out only while the phone status is 0. Setting the status to 1 after
                // sending makes later taps skip this block.
                if (imInfoBean.getExangePhoneStatus() == 0) {
                    Gson gson = new Gson();
                    ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                    changeWechatBean.setType("phoneNum");
                    if (ClientApplication.instance().getUserDetailBean() != null) {
                        changeWechatBean.setNumout(ClientApplication.instance().getUserDetailBean().getPhoneNo());
                        changeWechatBean.setTextout(ClientApplication.instance().getUserDetailBean().getUserName() + "的手机号");
                    }
                    // The card JSON always carries its type; the number and the label text are
                    // filled only when user details are loaded.
                    String wechatjson = gson.toJson(changeWechatBean);
                    MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(wechatjson, "phoneNum", false, false);
                    mChatLayout.sendMessage(messageInfo, false);
                    sendImMessage();
                    imInfoBean.setExangePhoneStatus(1);
                }
                break;
            case R.id.wechat_radio:
                exchangeType = 2;
                LogUtil.e(TAG, "微信交换！！！");
                // The same flow as the phone card, but using the WeChat status, the WeChat number
                // and the "weixin" card type.
                if (imInfoBean.getExangeWechatStatus() == 0) {
                    LogUtil.e(TAG, "微信交换！！！====0");
                    Gson gson = new Gson();
                    ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                    changeWechatBean.setType("weixin");
                    if (ClientApplication.instance().getUserDetailBean() != null) {
                        changeWechatBean.setNumout(ClientApplication.instance().getUserDetailBean().getWechatNo());
                        changeWechatBean.setTextout(ClientApplication.instance().getUserDetailBean().getUserName() + "的微信号");
                    }
                    String wechatjson = gson.toJson(changeWechatBean);
                    MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(wechatjson, "weixin", false, false);
                    mChatLayout.sendMessage(messageInfo, false);
                    sendImMessage();
                    imInfoBean.setExangeWechatStatus(1);
                }
                break;
            case R.id.inter_radio:
                // Only opens the invitation screen; exchangeType and the server report are left
                // unchanged here.
                MeInviteInterviewActivity.startActivity(getActivity(), imInfoBean);
                break;
            case R.id.unsuiteable_radio:
                // After confirmation the local C2C conversation is deleted. Only when the deletion
                // succeeds does it post DeleteImBean, report type 4 and close the activity;
                // otherwise it shows a toast.
                new CustomDialog.Builder(getActivity()).setMessage("是否将职位标为不合适")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, mChatInfo.getId())) {
                                    EventBus.getDefault().post(new DeleteImBean(mChatInfo.getId()));
                                    // Set before sendImMessage, which reads the field.
                                    exchangeType = 4;
                                    sendImMessage();
                                    getActivity().finish();
                                } else {
                                    ToastUtil.showShortToast(getActivity(), "标记失败");
                                }


                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is playing when the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mChatLayout != null) {
            // mChatLayout is null when initData returned early, so the chat is exited only if it
            // was built.
            mChatLayout.exitChat();
        }
    }

    /**
     * 消息处理分发类
     */
    private static class ReChatHandler extends StaticHandler<ReChatFragment> {
        public ReChatHandler(ReChatFragment reChatFragment) {
            super(reChatFragment);
        }

        @Override
        protected void handleMessage(Message msg, ReChatFragment reChatFragment) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views and removes their click listeners. The static
        // MeCommunicateFragment.isMessageCome flag is shared with that class and is reset here
        // each time this view is destroyed.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        MeCommunicateFragment.isMessageCome = false;
        super.onDestroyView();

    }
}
