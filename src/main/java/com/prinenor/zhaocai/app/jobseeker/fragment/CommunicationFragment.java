/*
 * Shows the job seeker's chat list by merging conversations from the IM SDK with company details
 * fetched from the backend. Conversations from the first page load and from the conversation
 * listener are merged into uiConvList by conversation ID, then rebuilt into the ConversationObj
 * rows of showconvList that the adapter draws. compareData copies company, recruiter, position and
 * room fields from the backend list serviceConvList onto rows whose IM user ID matches. HTTP
 * results return through CodeHandler, chosen by msg.what. Tapping a row that has a position first
 * asks the backend to start the chat, and only a success opens ChatActivity. initView must run
 * before initEvent, because the adapter, handler and engine it creates are used there.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.ChatActivity;
import com.prinenor.zhaocai.app.jobseeker.adapter.CommunicationAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.ConversationBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.ConversationObj;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.SingleConvertBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicationFragment extends BaseFragment {

    static String TAG = "CommunicationFragment";

    /**
     * Passed to every HttpTaskFactory call so each result comes back to CodeHandler.handleMessage,
     * told apart by msg.what.
     */
    private CodeHandler handler;

    @BindView(R.id.text_hint)
    TextView textHint;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    private HttpEngine httpEngine;
    Unbinder unbinder;
    /**
     * Holds only the most recently started task; every request overwrites it.
     */
    HttpTask httpTask;

    /**
     * One entry per IM conversation ID, kept across updates; it is the source from which
     * showconvList is rebuilt.
     */
    List<V2TIMConversation> uiConvList = new ArrayList<>();

    /**
     * Backend chat list; the FLAG_SUCCESS branch replaces it with the server's list.
     */
    List<ConversationObj> serviceConvList = new ArrayList<>();
    /**
     * The adapter keeps this same list object, so the code clears and refills it in place instead
     * of assigning a new list.
     */
    List<ConversationObj> showconvList = new ArrayList<>();
    CommunicationAdapter adapter;
    /**
     * True only while a pull-to-refresh is pending; the next success or error of getData stops the
     * spinner and resets it.
     */
    Boolean isRefresh = false;
    /**
     * Adapter position of the last tapped row, kept so the FLAG_INITLATE_CHATE result can find the
     * same row again at commPos - 2.
     */
    int commPos;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_communication, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needed for the ChatInfo events received by deleteConversition; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
        adapter = new CommunicationAdapter(showconvList, getActivity());
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setIAdapter(adapter);
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // fromHtml turns the font tag into a colored span, so only the phrase about adding a job
        // intention is highlighted.
        textHint.setText(Html.fromHtml("没人找你聊天？请先去<font color='#479DFC'>添加求职意向</font>吧"));
        // Registers the IM listener and loads the first page of conversations, while
        // getListMessage fetches the backend list; either can finish first, since
        // updateConversation and the FLAG_SUCCESS branch both run compareData.
        initMessage();
        setListener();
        setLoadmore();
        getListMessage();
    }

    /**
     * 查询后台正在发起的聊天
     */
    public void getListMessage() {
        // The result arrives in CodeHandler as FLAG_SUCCESS.
        httpTask = HttpTaskFactory.getAllChatList(handler);
        httpEngine.execute(httpTask);
    }


    /**
     * 比较两个list，im_account一样的话，把serviceConvList的部分内容赋值到showconvList去
     */
    public void compareData() {
        Log.e(TAG, "compareData()==>serviceConvList.size()=" + serviceConvList.size() + " showconvList.size()=" + showconvList.size());

        // With either list empty nothing is copied, but the adapter is still notified.
        if (serviceConvList.size() > 0 && showconvList.size() > 0) {

            if (serviceConvList.get(serviceConvList.size() - 1).getV2TIMConversation() != null) {
                Log.e(TAG, "serviceConvList最新的：" + serviceConvList.get(serviceConvList.size() - 1).getV2TIMConversation().getDraftText());
            } else {
                Log.e(TAG, "getV2TIMConversation()得到的对象是null");
            }

            // Each row is checked against every backend entry, so when two entries share an IM
            // account the later one wins: for a row with user ID a and entries [a named X, b, a
            // named Y], the row ends up with Y. Rows without an IM conversation are skipped.
            for (int i = 0; i < showconvList.size(); i++) {
                for (int j = 0; j < serviceConvList.size(); j++) {
                    if (showconvList.get(i).getV2TIMConversation() != null
                            && showconvList.get(i).getV2TIMConversation().getUserID().equals(serviceConvList.get(j).getOrgUserImAccount())) {

                        showconvList.get(i).setOrgName(serviceConvList.get(j).getOrgName());
                        showconvList.get(i).setOrgUserName(serviceConvList.get(j).getOrgUserName());
                        showconvList.get(i).setPosition(serviceConvList.get(j).getPosition());
                        showconvList.get(i).setChatTime(serviceConvList.get(j).getChatTime());
                        showconvList.get(i).setOrgUserId(serviceConvList.get(j).getOrgUserId());
                        showconvList.get(i).setOrgUserHeadImg(serviceConvList.get(j).getOrgUserHeadImg());
                        showconvList.get(i).setRoomId(serviceConvList.get(j).getRoomId());
                        showconvList.get(i).setRoomTitle(serviceConvList.get(j).getRoomTitle());
                    } else {
                        LogUtil.e(TAG, "没找到orgUserImAccount一样的，估计就还是用的showconvList请求的数据了");
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 查询一条记录的详情
     *
     * @param ImAccount
     */
    public void getConvertDetail(String ImAccount) {
        // The result arrives in CodeHandler as FLAG_REQUEST_SUCCESS.
        httpTask = HttpTaskFactory.getSingleChatInfo(ImAccount, handler);
        httpEngine.execute(httpTask);
    }


    public void initMessage() {

        // Both callbacks merge with re-sorting; only a new conversation also re-fetches the
        // backend list, so that details for a company that has just opened a chat can be matched.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversations) {
                super.onNewConversation(conversations);
                updateConversation(conversations, true);
                getListMessage();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                super.onConversationChanged(conversations);
                updateConversation(conversations, true);
            }
        });
        getData();
    }

    public void getData() {
        // Asks for up to 50 conversations starting from sequence 0 and merges them without
        // sorting.
        V2TIMManager.getConversationManager().getConversationList(0, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                updateConversation(v2TIMConversationResult.getConversationList(), false);
            }

            @Override
            public void onError(int code, String desc) {
                // A failed load must still stop the refresh spinner, or it would keep spinning.
                if (isRefresh) {
                    recyclerview.setRefreshing(false);
                    isRefresh = false;
                }
                showObjToast(desc);
            }
        });
    }

    public void setLoadmore() {
        // Pull-to-refresh reloads the IM conversation list only; the backend list is not fetched
        // again here.
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getData();
            }
        });
    }

    /**
     * 把会话合并到uiConvList，需要时按最后一条消息的时间排序，再刷新列表并发送未读消息总数
     *
     * @param convList
     * @param isChangedUi
     */
    private void updateConversation(List<V2TIMConversation> convList, boolean isChangedUi) {
        int totalUnreadCount = 0;
        // Each incoming conversation replaces the entry with the same conversation ID, or is
        // appended: ui [A, B] merged with [B', C] gives [A, B', C].
        for (int i = 0; i < convList.size(); ++i) {
            V2TIMConversation conv = convList.get(i);
            int index = -1;
            for (int j = 0; j < uiConvList.size(); ++j) {
                if (uiConvList.get(j).getConversationID().equals(conv.getConversationID())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                uiConvList.set(index, conv);
            } else {
                uiConvList.add(conv);
            }
        }
        // The total covers the whole merged list, not just the incoming batch: unread counts 2 and
        // 3 give 5.
        for (V2TIMConversation c : uiConvList) {
            totalUnreadCount += c.getUnreadCount();
        }
        if (isChangedUi) {
            // Newest last message first: timestamps 100 and 200 put the 200 conversation at the
            // top; equal timestamps compare as 0.
            Collections.sort(uiConvList, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    if (o1.getLastMessage().getTimestamp() > o2.getLastMessage().getTimestamp()) {
                        return -1;
                    }
                    if (o1.getLastMessage().getTimestamp() < o2.getLastMessage().getTimestamp()) {
                        return 1;
                    }
                    return 0;
                }
            });
        }
        if (isRefresh) {
            recyclerview.setRefreshing(false);
            isRefresh = false;
        }
        // The rows are rebuilt as new objects holding only the IM conversation, so backend fields
        // are lost until compareData applies them again.
        showconvList.clear();
        for (int m = 0; m < uiConvList.size(); ++m) {
            ConversationObj conversationObj = new ConversationObj();
            conversationObj.setV2TIMConversation(uiConvList.get(m));
            showconvList.add(conversationObj);
        }

        if (serviceConvList.size() > 0) {
            compareData();
        }

        adapter.notifyDataSetChanged();
        showLayout();
        // Posted as a boxed Integer, so subscribers to Integer events receive the unread total.
        EventBus.getDefault().post(new Integer(totalUnreadCount));
    }

    public void setListener() {
        // Read receipts are switched on and passed to C2CChatManagerKit so the chat screen can
        // mark messages as read.
        TIMUserConfig config = new TIMUserConfig();
        config.setReadReceiptEnabled(true);
        config.setMessageReceiptListener(new TIMMessageReceiptListener() {
            @Override
            public void onRecvReceipt(List<TIMMessageReceipt> list) {
                C2CChatManagerKit.getInstance().onReadReport(list);
            }
        });
        TIMManager.getInstance().setUserConfig(config);

        adapter.setMyCommunicatClickListener(new CommunicationAdapter.MyCommunicatClickListener() {
            @Override
            public void myCommunicatClickListener(View view, int postion) {
                // The click position runs two ahead of showconvList: position 2 is
                // showconvList[0].
                V2TIMConversation v2TIMConversation = showconvList.get(postion - 2).getV2TIMConversation();
                // The row's position; an empty job id makes it 0, and then no chat request is sent.
                commPos = TextUtils.isEmpty(showconvList.get(postion - 2).getPosition()) ? 0 : postion;
                Log.e(TAG, "v2TIMConversation==null ? " + (v2TIMConversation == null) + "   commPos=" + commPos
                        + " showconvList.get(postion-2).getPosition()=" + showconvList.get(postion - 2).getPosition());
                if (commPos > 0) {
                    showProgressDialog();
                    // The reply comes back as FLAG_INITLATE_CHATE, which hides this progress
                    // dialog.
                    httpTask = HttpTaskFactory.initlateChat(v2TIMConversation.getUserID(), showconvList.get(postion - 2).getPosition(), handler);
                    httpEngine.execute(httpTask);
                }
            }
        });

    }

    @OnClick(R.id.add_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                Intent intent = new Intent(getActivity(), JobIntentionActivity.class);
                // Passes routeType 1 to JobIntentionActivity.
                intent.putExtra("routeType", 1);
                startActivity(intent);
                break;
        }
    }


    public void showLayout() {
        // With no conversations the list is hidden and the prompt to add a job intention is shown
        // in its place.
        if (uiConvList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread for each ChatInfo posted on EventBus; it deletes the C2C
     * conversation with the chat's ID through the IM manager and drops the rows whose user ID
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteConversition(ChatInfo chatInfo) {
        if (chatInfo != null) {
            boolean isSuc = TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, chatInfo.getId());
            if (isSuc) {
                if (uiConvList != null && uiConvList.size() > 0) {
                    for (int z = 0; z < uiConvList.size(); z++) {
                        if (uiConvList.get(z).getUserID().equals(chatInfo.getId())) {
                            uiConvList.remove(z);
                        }
                    }
                    // Passing uiConvList back in makes every entry match itself by ID and be
                    // replaced in place, so the merge adds no duplicates; false keeps the current
                    // order.
                    updateConversation(uiConvList, false);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The IM's conversation changes would otherwise reach this fragment's views after they are gone.
        V2TIMManager.getConversationManager().setConversationListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound here, after onDestroyView; calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * StaticHandler hands the fragment to handleMessage as its second argument, so results are
     * applied to that fragment's lists.
     */
    private static class CodeHandler extends StaticHandler<CommunicationFragment> {

        public CodeHandler(CommunicationFragment object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, CommunicationFragment communicationFragment) {
            switch (msg.what) {
                /*根据imaccount账号获取正在聊天的公司*/
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData singleConvertObj = (HttpReturnData) msg.obj;
                    // On transport failure getObg is shown as the toast text.
                    if (singleConvertObj.isSuccess()) {
                        LogUtil.e(TAG, "HttpReturnData: " + new Gson().toJson(singleConvertObj));
                        SingleConvertBean singleConvertBean = (SingleConvertBean) singleConvertObj.getObg();
                        LogUtil.e(TAG, "HttpReturnData的obg: " + new Gson().toJson(singleConvertBean));
                        if (singleConvertBean.getCode() == 0) {
                            for (int v = 0; v < communicationFragment.showconvList.size(); v++) {
                                // Only the first row whose IM user ID matches is updated and
                                // redrawn, and the method then returns instead of breaking.
                                if (singleConvertBean.getData().getOrgUserImAccount().equals(communicationFragment.showconvList.get(v).getV2TIMConversation().getUserID())) {
                                    communicationFragment.showconvList.get(v).setOrgName(singleConvertBean.getData().getOrgName());
                                    // An empty name or the literal text "null" is shown as two
                                    // spaces.
                                    if (!TextUtils.isEmpty(singleConvertBean.getData().getOrgUserName()) && !singleConvertBean.getData().getOrgUserName().equals("null")) {
                                        communicationFragment.showconvList.get(v).setOrgUserName(singleConvertBean.getData().getOrgUserName());
                                    } else {
                                        communicationFragment.showconvList.get(v).setOrgUserName("  ");
                                    }
                                    communicationFragment.showconvList.get(v).setPosition(singleConvertBean.getData().getPosition());
                                    communicationFragment.showconvList.get(v).setRoomId(singleConvertBean.getData().getRoomId());
                                    communicationFragment.showconvList.get(v).setRoomTitle(singleConvertBean.getData().getRoomTitle());
                                    communicationFragment.showconvList.get(v).setV2TIMConversation(singleConvertBean.getData().getV2TIMConversation());
                                    communicationFragment.showconvList.get(v).setV1TIMConversation(singleConvertBean.getData().getV1TIMConversation());
                                    communicationFragment.adapter.notifyItemChanged(v);
                                    return;
                                }
                            }
                        } else {
                            communicationFragment.showObjToast(singleConvertBean.getMsg());
                        }
                    } else {
                        communicationFragment.showObjToast(singleConvertObj.getObg());
                    }
                    break;

                /*求职者获取聊天列表*/
                case HttpConstants.FLAG_SUCCESS:
                    HttpReturnData convReturnData = (HttpReturnData) msg.obj;
                    if (convReturnData.isSuccess()) {
                        ConversationBean conversationBean = (ConversationBean) convReturnData.getObg();
                        if (conversationBean.getCode() == 0) {
                            communicationFragment.serviceConvList.clear();
                            // clear empties the old list object and the field then points to the
                            // server's list.
                            communicationFragment.serviceConvList = conversationBean.getData();
                            LogUtil.e(TAG, "请求后台的正在聊天记录：" + new Gson().toJson(conversationBean.getData()));
                            communicationFragment.compareData();
                        } else {
                            communicationFragment.showObjToast(conversationBean.getMsg());
                        }
                    } else {
                        communicationFragment.showObjToast(convReturnData.getObg());
                    }
                    break;

                /*求职者加入聊天*/
                case HttpConstants.FLAG_INITLATE_CHATE:
                    HttpReturnData controllerPostBeanObj = (HttpReturnData) msg.obj;
                    // Hidden before the result is checked, so the dialog also closes when the
                    // request fails.
                    communicationFragment.hideProgressDialog();
                    if (controllerPostBeanObj.isSuccess()) {
                        ControllerPostBean controllerPostBean = (ControllerPostBean) controllerPostBeanObj.getObg();
                        if (controllerPostBean.getCode() == 0) {
                            if (communicationFragment.commPos > 0) {
                                // The row is read again at commPos - 2 when the reply arrives,
                                // using the position saved at tap time.
                                V2TIMConversation v2TIMConversation = communicationFragment.showconvList.get(communicationFragment.commPos - 2).getV2TIMConversation();
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(TIMConversationType.C2C);
                                chatInfo.setId(v2TIMConversation.getUserID());
                                // Without a recruiter name the chat title falls back to the IM
                                // conversation's show name.
                                if (TextUtils.isEmpty(communicationFragment.showconvList.get(communicationFragment.commPos - 2).getOrgUserName())) {
                                    chatInfo.setChatName(v2TIMConversation.getShowName());
                                } else {
                                    chatInfo.setChatName(communicationFragment.showconvList.get(communicationFragment.commPos - 2).getOrgUserName());
                                }
                                chatInfo.setCompanyName(communicationFragment.showconvList.get(communicationFragment.commPos - 2).getOrgName());
                                chatInfo.setOrgUserId(communicationFragment.showconvList.get(communicationFragment.commPos - 2).getOrgUserId());

                                Intent intent = new Intent(ClientApplication.instance(), ChatActivity.class);
                                intent.putExtra("chatInfo", chatInfo);
                                LogUtil.e(TAG, "正在聊天的item点击了：" + new Gson().toJson(controllerPostBean.getData()));
                                intent.putExtra("sendInfo", controllerPostBean.getData());
                                // Required because the activity is started from the application
                                // context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ClientApplication.instance().startActivity(intent);
                            }
                        } else {
                            communicationFragment.showObjToast(controllerPostBean.getMsg());
                        }
                    } else {
                        communicationFragment.showObjToast(controllerPostBeanObj.getObg());
                    }
                    break;
            }
        }
    }

}
