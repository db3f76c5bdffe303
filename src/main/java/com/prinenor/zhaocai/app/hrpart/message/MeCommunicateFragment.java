/*
 * Shows the HR side's chat conversation list by merging conversations from the instant-messaging
 * SDK with contact details fetched from the server. initData binds the adapter to showconvList,
 * sets an SDK conversation listener and loads both sources. Every SDK result funnels through
 * updateConversation, which merges into uiConvList, posts the unread flag, rebuilds showconvList
 * and copies server contact details in through compareData. Server responses come back through
 * MeCommHandler, which fills serviceConvList, patches single rows or opens ReChatActivity once a
 * tapped contact's details load. uiConvList and showconvList stay index-aligned, and the click
 * handler relies on that.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ReImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.adapter.ReCommunicationAdapter;
import com.prinenor.zhaocai.app.hrpart.message.bean.DeleteImBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MessageComeBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MessageListBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.ReMessageListBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SingleMessageBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.UnReadBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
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

public class MeCommunicateFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    /**
     * Receives HTTP results for this fragment; it is created in initData, so no request may start
     * before that.
     */
    private MeCommHandler handler;
    private HttpEngine httpEngine;

    /**
     * Raw SDK conversations in display order, merged by conversation ID; showconvList is rebuilt
     * from it, so both lists share the same indices.
     */
    private List<V2TIMConversation> uiConvList = new ArrayList<>();
    /**
     * Contact rows from the server, matched to conversations by IM account in compareData; the
     * whole list is replaced when a new response arrives.
     */
    private List<MessageListBean> serviceConvList = new ArrayList<>();
    /**
     * The adapter holds this exact list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<MessageListBean> showconvList = new ArrayList<>();

    private ReCommunicationAdapter adapter;

    /**
     * Static, so every instance shares it; while it is true, conversation changes post no further
     * MessageComeBean.
     */
    public static boolean isMessageCome;
    /**
     * Set when a pull-to-refresh starts; whichever runs next, updateConversation or the load error
     * callback, stops the spinner and clears it.
     */
    private boolean isRefresh = false;
    /**
     * IM user ID of the last tapped conversation; it is read when the contact details arrive, to
     * build the ChatInfo.
     */
    private String seekerImAccount;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_communicate, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This registration pairs with the unregister in onDestroyView, so deleteIm only receives
        // events between the two.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void initData() {
        adapter = new ReCommunicationAdapter(showconvList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setIAdapter(adapter);

        httpEngine = HttpEngine.getInstance();
        handler = new MeCommHandler(this);

        // The SDK listener is set before the first list load, and the server list is requested
        // alongside it; whichever response arrives second completes the name merge, because both
        // paths call compareData.
        initMessage();
        getAllMessage();
    }


    @Override
    public void initEvent() {
        // Enables read receipts for the IM session and forwards every received receipt to the chat
        // kit.
        TIMUserConfig config = new TIMUserConfig();
        config.setReadReceiptEnabled(true);
        config.setMessageReceiptListener(new TIMMessageReceiptListener() {
            @Override
            public void onRecvReceipt(List<TIMMessageReceipt> receipts) {
                C2CChatManagerKit.getInstance().onReadReport(receipts);
            }
        });
        TIMManager.getInstance().setUserConfig(config);

        // Uses adapter, which initData creates, so initEvent must run after initData.
        adapter.setMyCommunicatClickListener(new ReCommunicationAdapter.MyCommunicatClickListener() {
            @Override
            public void myCommunicatClickListener(View v, int pos) {
                // The adapter position is shifted by two before it indexes uiConvList, so two rows
                // come before the first conversation; for example, position 2 opens uiConvList
                // index 0.
                V2TIMConversation conversation = uiConvList.get(pos - 2);

                seekerImAccount = conversation.getUserID();
                getAccountInfo(seekerImAccount);

            }
        });

        //刷新
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh so that the next list update or load error stops the spinner.
                isRefresh = true;
                getData();
            }
        });
    }


    //聊天界面删除发消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteIm(DeleteImBean bean) {
        // Drops the conversation whose user ID matches the deleted chat, then rebuilds the shown
        // list without re-sorting it.
        if (uiConvList != null && uiConvList.size() > 0) {
            for (int i = 0; i < uiConvList.size(); i++) {
                if (uiConvList.get(i).getUserID().equals(bean.getId())) {
                    uiConvList.remove(i);
                }
            }
            updateConversation(uiConvList, false);
        }
    }

    //获取联系人信息后跳转ReChatActivity
    private void getAccountInfo(String accId) {
        // The FLAG_GET_ORG_CHAT_INFO case hides this dialog and then opens the chat.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getImAccountInfo(accId, handler);
        httpEngine.execute(task);
    }

    //所有会话
    private void getAllMessage() {
        // The response fills serviceConvList in the handler, which then merges names and photos
        // into the rows already shown.
        HttpTask task = HttpTaskFactory.getReAllChatList(handler);
        httpEngine.execute(task);
    }

    //单个会话
    private void getSingleMessage() {
        showProgressDialog();
        HttpTask task = HttpTaskFactory.getReSingleChat(handler);
        httpEngine.execute(task);
    }

    /**
     * 会话列表监听，如果监听到最新的会话，进行最新会话的更新
     */
    public void initMessage() {
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversations) {
                super.onNewConversation(conversations);
                // New conversations are merged and sorted newest first, then the server list is
                // fetched again so the new contact gets its details.
                updateConversation(conversations, true);
                getAllMessage();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversations) {
                super.onConversationChanged(conversations);
                // Posts MessageComeBean only for the first change seen while the static flag is
                // false.
                if (!isMessageCome) {
                    isMessageCome = true;
                    EventBus.getDefault().post(new MessageComeBean());
                }
                updateConversation(conversations, true);
            }
        });

        // Loads the initial list right after the listener is in place.
        getData();
    }

    /**
     * Requests up to 50 conversations starting from position 0 and merges them without sorting; a
     * failure only logs and ends any refresh in progress.
     */
    public void getData() {
        // 获取会话列表
        V2TIMManager.getConversationManager().getConversationList(0L, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            /**
             * 获取成功
             * @param v2TIMConversationResult v2TIMConversationResult
             */
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                updateConversation(v2TIMConversationResult.getConversationList(), false);
                LogUtil.e("TAG", v2TIMConversationResult.getConversationList().size() + "会话个数");
            }

            /**
             * 错误提示
             * @param i error code
             * @param s error message
             */
            @Override
            public void onError(int i, String s) {
                LogUtil.e("TAG", s + "会话原因");
                if (isRefresh) {
                    recyclerview.setRefreshing(false);
                    isRefresh = false;
                }
            }
        });
    }

    /**
     * Merges a batch into uiConvList, recomputes the unread state, optionally sorts, then rebuilds
     * showconvList and refreshes the adapter. It serves full loads, SDK change batches and
     * deletions alike.
     */
    private void updateConversation(List<V2TIMConversation> conversationList, boolean sort) {
        // 合并到当前会话列表，并累加未读计数
        int totalUnreadCount = 0;
        // Replaces by conversation ID or appends: uiConvList [a, b] merged with [b', c] becomes
        // [a, b', c], so existing positions are kept.
        for (int i = 0; i < conversationList.size(); i++) {
            V2TIMConversation conversation = conversationList.get(i);

            boolean found = false;
            for (int j = 0; j < uiConvList.size(); j++) {
                if (uiConvList.get(j).getConversationID().equals(conversation.getConversationID())) {
                    uiConvList.set(j, conversation);
                    found = true;
                    break;
                }
            }
            if (!found) {
                uiConvList.add(conversation);
            }
        }

        // Counts the whole merged list, so a call that passes only read conversations still keeps
        // the unread flag while other conversations have unread messages.
        for (int i = 0; i < uiConvList.size(); i++) {
            totalUnreadCount += uiConvList.get(i).getUnreadCount();
        }

        // Posts the flag on every update, false as well as true; for example, unread counts 0 and
        // 3 add up to 3, which posts true.
        if (totalUnreadCount > 0) {
            EventBus.getDefault().post(new UnReadBean(true));
        } else {
            EventBus.getDefault().post(new UnReadBean(false));
        }

        // 按最后一条消息时间倒序排列
        if (sort) {
            // Newest first: for timestamps 100 and 200, Long.compare(200, 100) is positive, so the
            // conversation at 200 goes ahead; one without a last message counts as 0 and sinks to
            // the end.
            Collections.sort(uiConvList, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    long t1 = o1.getLastMessage() == null ? 0L : o1.getLastMessage().getTimestamp();
                    long t2 = o2.getLastMessage() == null ? 0L : o2.getLastMessage().getTimestamp();
                    return Long.compare(t2, t1);
                }
            });
        }

        // Stops the pull-to-refresh spinner once the refreshed list has been merged.
        if (isRefresh) {
            recyclerview.setRefreshing(false);
            isRefresh = false;
        }

        // A fresh MessageListBean row is made for each conversation, so server details copied
        // earlier are dropped here and filled in again by compareData.
        showconvList.clear();

        for (int i = 0; i < uiConvList.size(); i++) {
            MessageListBean bean = new MessageListBean();
            bean.setV2TIMConversation(uiConvList.get(i));
            showconvList.add(bean);
        }

        // Runs only once the server list has loaded; until then the rows show SDK data alone.
        if (serviceConvList.size() > 0) {
            compareData();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Copies server contact fields onto each shown row that lacks a real name, matching the
     * conversation's user ID to the server row's IM account. It is called after each list rebuild
     * and again when the server list arrives.
     */
    public void compareData() {
        if (serviceConvList.size() > 0 && showconvList.size() > 0) {
            for (int i = 0; i < showconvList.size(); i++) {
                // Null, the text "null" and the empty string all count as missing, so rows that
                // already have a name keep it.
                if (showconvList.get(i).getRealName() == null || showconvList.get(i).getRealName().equals("null")
                        || showconvList.get(i).getRealName().equals("")) {

                    for (int j = 0; j < serviceConvList.size(); j++) {
                        // The inner loop does not break, so with duplicate IM accounts the last
                        // matching server row wins.
                        if (showconvList.get(i).getV2TIMConversation().getUserID().equals(serviceConvList.get(j).getImAccount())) {
                            showconvList.get(i).setRealName(serviceConvList.get(j).getRealName());
                            showconvList.get(i).setPositionName(serviceConvList.get(j).getPositionName());
                            showconvList.get(i).setChatTime(serviceConvList.get(j).getChatTime());
                            showconvList.get(i).setHeadImg(serviceConvList.get(j).getHeadImg());
                            showconvList.get(i).setImAccount(serviceConvList.get(j).getImAccount());
                            showconvList.get(i).setOrgUserEntry(serviceConvList.get(j).getOrgUserEntry());
                        }
                    }
                }
            }
        }
        // Notifies the adapter even when nothing matched or either list was empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Removing the SDK listener keeps later conversation events from reaching the released
        // recyclerview.
        V2TIMManager.getConversationManager().setConversationListener(null);
        super.onDestroyView();
    }

    /**
     * Routes HTTP results to the fragment by msg.what. Each case casts msg.obj to HttpReturnData
     * and acts only when the request succeeded and the body code is 0, logging the body message
     * otherwise.
     */
    private static class MeCommHandler extends StaticHandler<MeCommunicateFragment> {
        public MeCommHandler(MeCommunicateFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, MeCommunicateFragment fragment) {
            HttpReturnData result;
            switch (msg.what) {
                case HttpConstants.FLAG_GET_ORG_CHAT_LIST:
                    //所有聊天列表
                    result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        ReMessageListBean listBean = (ReMessageListBean) result.getObg();
                        if (listBean.getCode() == 0) {
                            // Replaces the server list, then fills names and photos into the rows
                            // already shown.
                            fragment.serviceConvList.clear();
                            fragment.serviceConvList = listBean.getData();
                            fragment.compareData();
                        } else {
                            LogUtil.e("TAG", listBean.getMsg());
                        }
                    }
                    break;
                // Updates the first shown row whose user ID matches the returned IM account and
                // redraws only that item.
                case HttpConstants.FLAG_GET_ORG_SINGLE_CHAT:
                    //获取单个聊天列表
                    result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        SingleMessageBean messageBean = (SingleMessageBean) result.getObg();
                        if (messageBean.getCode() == 0) {
                            if (fragment.showconvList != null && fragment.showconvList.size() > 0) {
                                for (int i = 0; i < fragment.showconvList.size(); i++) {
                                    if (messageBean.getData().getImAccount().equals(fragment.showconvList.get(i).getV2TIMConversation().getUserID())) {
                                        fragment.showconvList.get(i).setRealName(messageBean.getData().getRealName());
                                        fragment.showconvList.get(i).setPositionName(messageBean.getData().getPositionName());
                                        fragment.showconvList.get(i).setHeadImg(messageBean.getData().getHeadImg());
                                        fragment.showconvList.get(i).setChatTime(messageBean.getData().getHeadImg());
                                        fragment.showconvList.get(i).setImAccount(messageBean.getData().getImAccount());
                                        fragment.adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } else {
                            LogUtil.e("TAG", messageBean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_GET_ORG_CHAT_INFO:

                    //联系人详情
                    fragment.hideCircleDialog();
                    result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        ReImInfoBean reImInfoBean = (ReImInfoBean) result.getObg();
                        if (reImInfoBean.getCode() == 0) {

                            ImInfoBean bean = reImInfoBean.getData();

                            // Builds a one-to-one chat keyed by the tapped user's IM ID and titled
                            // with the contact's real name.
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(fragment.seekerImAccount);
                            chatInfo.setChatName(bean.getRealName());

                            // ReChatActivity receives both the ChatInfo and the full contact bean
                            // as extras.
                            Intent chat = new Intent(fragment.getActivity(), ReChatActivity.class);
                            chat.putExtra("chatInfo", chatInfo);
                            chat.putExtra("bean", bean);
                            chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            fragment.startActivity(chat);

                        } else {
                            LogUtil.e("TAG", reImInfoBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
