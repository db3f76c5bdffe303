/*
 * Shows one arranged interview and offers three actions on it: cancelling it, calling the
 * candidate and opening a chat. Every server call goes through HttpEngine with the same
 * InterContentHandler, and each reply comes back as a Message whose what flag picks the branch in
 * handleMessage. The detail load fills infoBean through setData, and the chat and phone buttons
 * read that field, so they only work once the load has succeeded. A successful cancel reloads the
 * detail, which refreshes the status text and the cancel button.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ReImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.ReChatActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InterContentBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InterInfoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 面试详情：one interview of the recruiter, opened from MineInterFragment with its id. A pending
 * interview can be cancelled; the candidate can be called or chatted with.
 */
public class MineInterContentActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.cancel_inter_tv)
    TextView mCancelTv;
    @BindView(R.id.info_chat_tv)
    Button mInfoChatBtn;
    @BindView(R.id.info_phone_tv)
    Button mInfoPhoneBtn;
    @BindView(R.id.info_address_tv)
    TextView mInfoAddressTv;
    @BindView(R.id.info_money_tv)
    TextView mInfoMoneyTv;
    @BindView(R.id.info_job_type_tv)
    TextView mInfoJobTypeTv;
    @BindView(R.id.info_time_tv)
    TextView mInfoTimeTv;
    @BindView(R.id.info_month_tv)
    TextView mInfoMonthTv;
    @BindView(R.id.info_status)
    TextView mInfoStatusTv;
    @BindView(R.id.info_name_tv)
    TextView mInfoNameTv;

    /**
     * Interview id taken from the launching intent. It is -1 when the extra is absent, and it is
     * sent to the server as it is.
     */
    private int id;
    /**
     * Stays null until the first detail reply is shown. It is kept for the phone number, ids and
     * IM account that the buttons need.
     */
    private InterInfoBean infoBean;
    private HttpEngine httpEngine;
    /**
     * Receives the results of all three requests; the activity given to its constructor is passed
     * into handleMessage.
     */
    private InterContentHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_inter_content);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("面试详情");
        id = getIntent().getIntExtra("id", -1);
        httpEngine = HttpEngine.getInstance();
        handler = new InterContentHandler(this);
        // The detail load starts here, after httpEngine and handler are set, because getInterInfo
        // uses both.
        getInterInfo();
    }

    @Override
    public void initEvent() {

    }

    private void getInterInfo() {
        // This loading dialog is hidden only in the FLAG_INTER_INFO branch of the handler.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getInterInfo(id, handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.back_button, R.id.cancel_inter_tv, R.id.info_chat_tv, R.id.info_phone_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.cancel_inter_tv:
                // Cancelling asks for confirmation first. Only the positive button sends the
                // request, and its reply is handled under FLAG_CANCEL_INTER.
                new CustomDialog.Builder(this)
                        .setMessage("确定要取消该面试吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HttpTask task = HttpTaskFactory.cancelInter(id, handler);
                                httpEngine.execute(task);
                            }
                        }).show();
                break;
            case R.id.info_chat_tv:
                // Nothing to chat about until the detail has loaded.
                if (infoBean != null) {
                    // The server is asked for chat info for this position and resume. The chat
                    // opens only when that reply arrives in the handler.
                    HttpTask task = HttpTaskFactory.getOrgImChatInfo(infoBean.getPositionId(), infoBean.getResumeId(), handler);
                    httpEngine.execute(task);
                }
                break;
            case R.id.info_phone_tv:
                // Falls through to the toast both before the detail has loaded and when the
                // seeker's phone is null or empty.
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getSeekerPhone())) {
                    StaticMethod.callPhone(this, infoBean.getSeekerPhone());
                } else {
                    showToast("暂无联系电话");
                }
                break;
        }
    }

    /**
     * Stores the bean for the buttons and writes its fields to the views. The job line wraps the
     * position name in corner brackets, so a position named 会计 shows as 应聘「会计」.
     */
    private void setData(InterInfoBean bean) {
        infoBean = bean;
        mInfoNameTv.setText(bean.getSeekerName());
        mInfoJobTypeTv.setText("应聘「" + bean.getPositionName() + "」");
        mInfoMoneyTv.setText(bean.getSalaryLevel());
        mInfoMonthTv.setText(bean.getInterviewDate());
        mInfoTimeTv.setText(bean.getInterviewPointTime());
        mInfoAddressTv.setText(bean.getAddress());
        mInfoStatusTv.setText(bean.getStateDesc());
        // Only an interview still waiting (0 to be accepted, 1 to take place) can be cancelled.
        if (bean.getState() == 0 || bean.getState() == 1) {
            mCancelTv.setVisibility(View.VISIBLE);
        } else {
            mCancelTv.setVisibility(View.GONE);
        }
    }

    /**
     * Started without a result, so the caller gets nothing back after a cancel.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, MineInterContentActivity.class);
        intent.putExtra("id", id);
        StaticMethod.startActivity(activity, intent);
    }

    private static class InterContentHandler extends StaticHandler<MineInterContentActivity> {

        public InterContentHandler(MineInterContentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, MineInterContentActivity activity) {
            switch (msg.what) {
                //面试详情
                case HttpConstants.FLAG_INTER_INFO:
                    activity.hideCircleDialog();
                    HttpReturnData infoData = (HttpReturnData) msg.obj;
                    if (infoData.isSuccess()) {
                        InterContentBean bean = (InterContentBean) infoData.getObg();
                        // A code of 0 with null data still falls through to the toast of the
                        // bean's msg, and the views keep what they showed.
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            activity.setData(bean.getData());
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(infoData.getObg());
                    }
                    break;
                //取消面试
                case HttpConstants.FLAG_CANCEL_INTER:
                    HttpReturnData cancelData = (HttpReturnData) msg.obj;
                    if (cancelData.isSuccess()) {
                        BaseBean bean = (BaseBean) cancelData.getObg();
                        if (bean.getCode() == 0) {
                            activity.showToast("面试已取消");
                            // Reloading fetches the new state from the server, and setData then
                            // hides the cancel button for any state other than 0 or 1.
                            activity.getInterInfo();
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(cancelData.getObg());
                    }
                    break;
                //聊天信息，进入聊天
                case HttpConstants.FLAG_GET_ORG_CHAT_INFO:
                    HttpReturnData chatData = (HttpReturnData) msg.obj;
                    if (chatData.isSuccess()) {
                        ReImInfoBean bean = (ReImInfoBean) chatData.getObg();
                        if (bean.getCode() == 0) {
                            ImInfoBean data = bean.getData();
                            ChatInfo chatInfo = new ChatInfo();
                            // C2C makes this a one-to-one conversation.
                            chatInfo.setType(TIMConversationType.C2C);
                            // The peer id comes from the loaded interview, not from the reply.
                            // This branch follows a chat click, which requires infoBean to be set.
                            chatInfo.setId(activity.infoBean.getSeekerImAccount());
                            // The chat title is the real name from the reply. The whole reply data
                            // goes to ReChatActivity under "bean", next to the ChatInfo under
                            // "chatInfo".
                            chatInfo.setChatName(data.getRealName());
                            Intent intent = new Intent(activity, ReChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.putExtra("bean", data);
                            activity.startActivity(intent);
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(chatData.getObg());
                    }
                    break;
            }
        }
    }
}
