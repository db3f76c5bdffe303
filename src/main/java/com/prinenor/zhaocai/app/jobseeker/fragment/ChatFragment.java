/*
 * Runs a chat screen on top of the messaging chat layout. onCreateView inflates the layout,
 * registers with EventBus and binds the three action buttons; onResume builds the chat once, when
 * a chatInfo argument is present. On first contact it sends an update request, built by
 * HttpTaskFactory.updateImMessage and run by HttpEngine, and then posts the job as a custom
 * "position" message plus an optional greeting. The phone, WeChat and not-suitable buttons each
 * set exchangeType before calling sendImMessage, and ReChatHandler reads that same field when a
 * reply arrives. EventBus events for an address, a video call and a city feed extra messages or
 * state into the open chat.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.prinenor.zhaocai.app.hrpart.message.bean.HrVideoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.EditResumeActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.tencentIM.bean.AddressBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.FirstCommunicatBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.PostData;
import com.prinenor.zhaocai.app.tencentIM.helper.ChatLayoutHelper;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.tencent.imsdk.TIMConversationType;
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

public class ChatFragment extends BaseFragment{


    static String TAG = "ChatFragment";
    @BindView(R.id.phone_radio)
    TextView phoneRadio;
    @BindView(R.id.wechat_radio)
    TextView wechatRadio;
    @BindView(R.id.unsuiteable_radio)
    TextView unsuiteableRadio;

    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;

    /**
     * Stays 0 until onCheckChange sets it to 1 (phone), 2 (WeChat) or 4 (not suitable).
     * sendImMessage sends whatever value it holds at the time, so the first-contact call in
     * onResume goes out with 0.
     */
    private int exchangeType = 0;
    /**
     * Read from the sendInfo argument in onResume. Its exchange status fields are updated in place
     * after a send, which is how the WeChat button declines a second exchange while this object
     * lives.
     */
    PostData postData;
    Button send_btn;
    Unbinder unbinder;
    /**
     * Recreated on every onResume; each request keeps the handler object it was built with.
     */
    private ReChatHandler handler;

    private HttpEngine httpEngine;

    /**
     * Stays null until a CityInfo event arrives, and onUserIconClick opens the job detail only
     * after it is set.
     */
    String cityName;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        // Paired with the unregister in onDestroyView, so the @Subscribe methods receive events
        // only while this view exists.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, mBaseView);
        // Built once per view and reused each time the not-suitable prompt is shown.
        dialogBulider = new CustomDialog.Builder(getActivity());
        currentCityUtil=new CurrentCityUtil(getActivity());
        currentCityUtil.getPression();
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // Without chatInfo the view is never set up, so mChatLayout stays null; once set up, a
        // later resume keeps it (and its one address action) as it is.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        // Set before the early return, so sendImMessage finds both the handler and the engine even
        // on a resume that skips setup.
        handler = new ReChatHandler(this);
        httpEngine=HttpEngine.getInstance();

        if(mChatInfo==null || mChatLayout!=null){
            return;
        }


        initView();
        postData = (PostData) bundle.getSerializable("sendInfo");
        // isFirst == 1 marks first contact. The server call goes first, with exchangeType still 0.
        // getSendData then sends the job and sets isFirst to 0, so reversing these two calls would
        // make the check here fail.
        if(postData!=null && postData.getIsFirst()==1){
            sendImMessage();
        }
        getSendData();
        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout, null, mChatInfo);
    }

    CurrentCityUtil currentCityUtil;
    CustomDialog.Builder dialogBulider;

    /**
     * Each branch sets exchangeType before calling sendImMessage, because the request reads that
     * field when it is built. The phone and WeChat branches also post a custom message whose JSON
     * holds the number, a type tag and a caption made from the user's real name.
     */
    @OnClick({R.id.phone_radio,R.id.wechat_radio,R.id.unsuiteable_radio})
    public void onCheckChange(View view) {
        switch (view.getId()){
            case R.id.phone_radio:
                exchangeType = 1;
                //发送电话号码到对方
                String phoneNo = ClientApplication.instance().getLoginInfo().getPhoneNo();
                String realname = ClientApplication.instance().getLoginInfo().getRealName();
                Gson gson = new Gson();
                ChangeWechatBean changeWechatBean = new ChangeWechatBean();
                changeWechatBean.setNumout(phoneNo);
                changeWechatBean.setType("phoneNum");
                changeWechatBean.setTextout(realname+"的手机号");
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(changeWechatBean),"phoneNum",false,false);
                mChatLayout.sendMessage(messageInfo,false);
                sendImMessage();
                // The button is disabled after sending, so the phone number goes out once per
                // view.
                postData.setExangePhoneStatus(1);
                phoneRadio.setEnabled(false);
                break;
            case R.id.wechat_radio:
                //发送微信到对方
                LogUtil.e(TAG,"postData == null ? "+(postData == null));
                // Status 0 means not yet exchanged; a null postData or any other status only logs.
                // Example: a job that arrives with exangeWechatStatus 1 never sends the WeChat ID.
                if(postData!=null && postData.getExangeWechatStatus()==0){
                    exchangeType = 2;
                    String wechat = ClientApplication.instance().getLoginInfo().getWechatNo();
                    String realname2 = ClientApplication.instance().getLoginInfo().getRealName();
                    Gson gson2 = new Gson();
                    ChangeWechatBean changeWechatBean2 = new ChangeWechatBean();
                    changeWechatBean2.setNumout(wechat);
                    changeWechatBean2.setType("weixin");
                    changeWechatBean2.setTextout(realname2+"的微信号");
                    MessageInfo messageInfo2 = MessageInfoUtil.buildCustomMessage(gson2.toJson(changeWechatBean2),"weixin",false,false);
                    mChatLayout.sendMessage(messageInfo2,false);
                    sendImMessage();
                    postData.setExangeWechatStatus(1);
                    wechatRadio.setEnabled(false);

                }else{
                    LogUtil.e(TAG,"ExangeWechatStatus不是0，之前已经有交换过微信");
                }

                break;
            case R.id.unsuiteable_radio:
                //标记为不合适，发送给服务器
                dialogBulider.setMessage("是否将职位标记为不合适？")
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {


                            }
                        })
                        .setPositionButton(getString(R.string.string_confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int i) {
                                        exchangeType = 4;
                                        sendImMessage();
                                        EventBus.getDefault().post(mChatInfo);
                                        getActivity().finish();
                                    }
                                });
                dialogBulider.show();
                break;
        }
    }




    /**
     * Called from onResume only while mChatLayout is null. It binds chatInfo into the layout,
     * hides the built-in title bar while still wiring its buttons, and routes avatar taps.
     */
    private void initView() {
        mChatLayout = (ChatLayout) mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        // 获取标题栏
        mTitleBar = mChatLayout.getTitleBar();
        // Because the bar is hidden, its left and right listeners only take effect if it is shown
        // again.
        mTitleBar.setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        if(mChatInfo.getType() == TIMConversationType.C2C){
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(),"aa",Toast.LENGTH_LONG).show();
                }
            });
        }
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo){
                    return;
                }
                // Tapping your own avatar opens resume editing. Tapping the other side's avatar
                // opens the job detail by its search id, but only when postData and a city from
                // getCity are both known.
                if(messageInfo.isSelf()){
                    Intent intent = new Intent(getActivity(), EditResumeActivity.class);
                    startActivity(intent);
                }else {
                    if(postData!=null &&cityName!=null){
                        Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                        intent.putExtra("id",postData.getWxPositionSearch().getId());
                        startActivity(intent);
                    }

                }
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing when the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    /**
     * Builds the update from the current exchangeType and the chat's org user id, with
     * ReChatHandler as the reply target; callers must set exchangeType first.
     */
    private void sendImMessage(){
        HttpTask httpTask=HttpTaskFactory.updateImMessage(exchangeType,mChatInfo.getOrgUserId(),handler);
        httpEngine.execute(httpTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mChatLayout) {
            // mChatLayout is null when no chatInfo argument was given, so exitChat runs only for a
            // chat that was built.
            mChatLayout.exitChat();
        }
    }

    /**
     * 获取外部传送的职位对象，然后发送
     */
    public void getSendData() {
        // Acts only on first contact. Because isFirst is cleared before serializing, the
        // "position" JSON the other side receives carries isFirst 0. The greeting follows as a
        // plain text message only when it is neither null nor empty.
        if(postData != null){
            if(postData.getIsFirst()==1){
                Gson gson = new Gson();
                postData.setIsFirst(0);
                String sendPost = gson.toJson(postData);
                LogUtil.e(TAG,"求职者第一次进来聊天，发送的数据："+sendPost);
                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(sendPost,"position",false,true);
                mChatLayout.sendMessage(messageInfo,false);
                if(postData.getGreetSentence()!=null && !postData.getGreetSentence().equals("")){
                    MessageInfo messageInfoText = MessageInfoUtil.buildTextMessage(postData.getGreetSentence());
                    mChatLayout.sendMessage(messageInfoText,false);
                }

            }

        }
    }

    public void assembleData(){
        FirstCommunicatBean firstCommunicatBean = new FirstCommunicatBean();
        firstCommunicatBean.id=postData.getId()+"";

    }

    //地图位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressPosition(AddressBean addressBean){
        Log.e("getAddressPosition","getAddressPosition---"+addressBean.getName());
        Gson gson = new Gson();
        // Sends the chosen address to the other side as a custom "geo" message holding the bean's
        // JSON; ThreadMode.MAIN delivers the event on the UI thread.
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(gson.toJson(addressBean),"geo",false,true);
        mChatLayout.sendMessage(messageInfo,false);


    }

    //视频通话
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoCallMessage(HrVideoBean hrVideoBean){
        Gson gson = new Gson();
        // Forwards the video call bean as a custom "videocall" message holding its JSON.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(hrVideoBean),"videocall",false,false);
        mChatLayout.sendMessage(info,false);

    }

    //获取切换到的城市
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(CityInfo cityInfo){
        // A null event is ignored, so the last known city is kept.
        if(cityInfo!=null){
            cityName = cityInfo.getName();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration and binding made in onCreateView; unbind also nulls the three
        // button fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Built with the fragment, which handleMessage receives as target. It reads
     * target.exchangeType when the reply arrives, so it sees the latest action rather than the one
     * that sent the request.
     */
    private static class ReChatHandler extends StaticHandler<ChatFragment>{

        public ReChatHandler(ChatFragment target) {
            super(target);
        }

        @Override
        protected void handleMessage(Message msg, ChatFragment target) {

            // Only this response code is handled. Type 4 has already notified subscribers and
            // closed the screen on confirm, so no exchange type acts here.
            if(msg.what == HttpConstants.FLAG_SEND_IM_MESSAGE){
                switch (target.exchangeType){
                    case 0:

                        break;
                    case 1:

                        break;
                    case 2:

                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                }
            }

        }
    }


}
