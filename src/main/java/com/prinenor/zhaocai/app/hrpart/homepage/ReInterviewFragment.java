/*
 * Drives the recruiter's interview tab from the user detail bean held by ClientApplication:
 * initData fetches it when absent, and showRoom reads it to choose between the open-room prompt
 * and the room view. Three title labels switch three child pages added once to child_content, with
 * currentPos marking the visible one, and this tab's own hide and show are passed on to that page.
 * Sharing chains two requests through one handler, share info then a code image, before a dialog
 * opens. EventBus messages refresh the room after it is opened or renamed and send a chosen card
 * image out.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.Constants;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.bean.TabCheckBean;
import com.prinenor.zhaocai.app.hrpart.interview.AlreadyJoinFragment;
import com.prinenor.zhaocai.app.hrpart.interview.InterviewFragment;
import com.prinenor.zhaocai.app.hrpart.interview.OpenInterviewRoomActivity;
import com.prinenor.zhaocai.app.hrpart.interview.PreviewActivity;
import com.prinenor.zhaocai.app.hrpart.interview.ShareMySelfCompanyDialog;
import com.prinenor.zhaocai.app.hrpart.interview.SpecialRoomFragment;
import com.prinenor.zhaocai.app.hrpart.interview.WriteIntroActivity;
import com.prinenor.zhaocai.app.hrpart.interview.bean.ChangeName;
import com.prinenor.zhaocai.app.hrpart.interview.bean.InterShareBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.InterShareInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.adapter.MessageTitleAdapter;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SunCodeBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘端"面试"tab：without a face-to-face room it offers to open one; with a room it shows the room
 * name (editable), a preview link, its share card and three pages: the room's activity feed, the
 * special areas and fairs of the located city, and the fairs joined. The pages are shown and hidden like the main tabs, so a
 * page stops its work while hidden.
 */
public class ReInterviewFragment extends BaseFragment implements View.OnClickListener {

    private View mNoRoomLayout;
    private View mRoomLayout;
    private TextView mRoomNameTv;
    private RecyclerView mTitleRl;

    /**
     * titles feeds the adapter and fragments holds the pages in the same order, so index i of one
     * matches index i of the other.
     */
    private MessageTitleAdapter titleAdapter;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Starts at 0, so the first page is the one left visible when the pages are created unless a
     * title was tapped earlier.
     */
    private int currentPos;
    private HttpEngine httpEngine;
    private InterviewHandler handler;
    /**
     * Written by the first share reply and read by the second, so it must be set before the code
     * image arrives.
     */
    private InterShareInfoBean shareInfo;
    private ShareMySelfCompanyDialog shareDialog;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_re_interview, container, false);
        mNoRoomLayout = view.findViewById(R.id.no_data_layout);
        mRoomLayout = view.findViewById(R.id.data_layout);
        mRoomNameTv = view.findViewById(R.id.page_name);
        mTitleRl = view.findViewById(R.id.title_recyclerview);
        view.findViewById(R.id.open_finish_btn).setOnClickListener(this);
        view.findViewById(R.id.edit_tv).setOnClickListener(this);
        view.findViewById(R.id.preview_tv).setOnClickListener(this);
        view.findViewById(R.id.share_tv).setOnClickListener(this);
        // Paired with the unregister in onDestroyView, so each created view registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new InterviewHandler(this);
        titles = new ArrayList<>();
        titles.add("动态");
        titles.add("专场");
        titles.add("已参加");
        // Stays empty until showRoom finds a room; setTitleClick and onHiddenChanged test this
        // emptiness before touching any page.
        fragments = new ArrayList<>();
        titleAdapter = new MessageTitleAdapter(titles, getActivity());
        mTitleRl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTitleRl.setAdapter(titleAdapter);
        // The room comes with the recruiter's details; fetch them if the home has not yet.
        if (ClientApplication.instance().getUserDetailBean() == null) {
            HttpTask task = HttpTaskFactory.companyIntent(handler);
            httpEngine.execute(task);
        } else {
            showRoom();
        }
    }

    @Override
    public void initEvent() {
        titleAdapter.setOnTitleClick(new MessageTitleAdapter.OnTitleClick() {
            @Override
            public void onTitleClick(int position) {
                setTitleClick(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_finish_btn:
                OpenInterviewRoomActivity.startActivity(getActivity());
                break;
            case R.id.edit_tv:
                WriteIntroActivity.startActivity(getActivity(), Constants.WRITE_INTRO_CONTENT, mRoomNameTv.getText().toString());
                break;
            case R.id.preview_tv:
                PreviewActivity.startActivity(getActivity());
                break;
            case R.id.share_tv:
                // The card's data, then its mini-program code; the dialog opens when the code arrives.
                showCircleDialog();
                httpEngine.execute(HttpTaskFactory.getShareInfo(ClientApplication.instance().getUserDetailBean().getRoomId(), handler));
                break;
        }
    }

    /**
     * Shows the open-room prompt until the recruiter has a room, then the room and its pages. The
     * pages are made once: the feed reads the room id when it is created.
     */
    private void showRoom() {
        UserDetailBean bean = ClientApplication.instance().getUserDetailBean();
        // A null bean or a room id of 0 or below both mean no room; for example roomId 0 shows the
        // prompt and hides the room view.
        if (bean == null || bean.getRoomId() <= 0) {
            mNoRoomLayout.setVisibility(View.VISIBLE);
            mRoomLayout.setVisibility(View.GONE);
            return;
        }
        mNoRoomLayout.setVisibility(View.GONE);
        mRoomLayout.setVisibility(View.VISIBLE);
        mRoomNameTv.setText(bean.getRoomName());
        // Keeps repeat calls from onHiddenChanged and roomOpened from adding a second set of
        // pages; later calls only refresh the name and visibility.
        if (fragments.isEmpty()) {
            fragments.add(new InterviewFragment());
            fragments.add(new SpecialRoomFragment());
            fragments.add(new AlreadyJoinFragment());
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.add(R.id.child_content, fragments.get(i));
                // Every page is added but only currentPos stays visible; with currentPos 2 from an
                // earlier tap, pages 0 and 1 are hidden at once.
                if (i != currentPos) {
                    transaction.hide(fragments.get(i));
                }
            }
            // showRoom can run from a network reply that lands after state is saved;
            // commitAllowingStateLoss commits anyway instead of throwing, and the change may be
            // lost on restore.
            transaction.commitAllowingStateLoss();
            // The special areas page lists those of the located city (LocationCityBean).
            new CurrentCityUtil(getActivity()).initLocation();
        }
    }

    /**
     * Moves the highlight first, then swaps pages by hiding the current one and showing the chosen
     * one in a single transaction.
     */
    public void setTitleClick(int position) {
        titleAdapter.setSelectPosition(position);
        titleAdapter.notifyDataSetChanged();
        // Before the pages exist, a tap only records the position, which showRoom later uses to
        // pick the visible page.
        if (fragments.isEmpty()) {
            currentPos = position;
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(fragments.get(currentPos));
        transaction.show(fragments.get(position));
        transaction.commitAllowingStateLoss();
        currentPos = position;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Children are not told when this tab hides, so the shown page is hidden with it (the feed
        // stops polling) and shown again with it.
        if (!fragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (hidden) {
                transaction.hide(fragments.get(currentPos));
            } else {
                transaction.show(fragments.get(currentPos));
            }
            transaction.commitAllowingStateLoss();
        }
        // Coming back into view re-runs showRoom against whatever bean is held now; it sends no
        // request of its own.
        if (!hidden) {
            showRoom();
        }
    }

    //开启面对面招聘后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomOpened(TabCheckBean bean) {
        showRoom();
    }

    //修改了介绍
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeName(ChangeName bean) {
        // Only the displayed text changes; this method does not write the name into the user
        // detail bean, so a later showRoom sets the text from the name that bean holds.
        mRoomNameTv.setText(bean.getName());
    }

    //分享卡片：朋友圈(type 0)或微信好友(type 1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectShared(ShareBean shareBean) {
        // Only this tab's own card: other screens share their own images.
        if (shareDialog != null && shareDialog.isShowing()) {
            // An empty or null image path counts as failure and gives a toast instead of a share.
            if (TextUtils.isEmpty(shareBean.getImgPath())) {
                showToast("图片生成失败");
            } else {
                // The type is flipped for sharePost: 0 is passed as 1, and 1 or any other value as
                // 0.
                new ShareUtils(getActivity()).sharePost(shareBean.getImgPath(), shareBean.getType() == 0 ? 1 : 0);
            }
        }
    }

    /**
     * Static nested, so the class keeps no implicit reference to an outer fragment; the fragment
     * is handed to super and given back with each message.
     */
    private static class InterviewHandler extends StaticHandler<ReInterviewFragment> {

        public InterviewHandler(ReInterviewFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, ReInterviewFragment fragment) {
            if (msg.what == HttpConstants.FLAG_COMPANY_INTENT) {
                HttpReturnData data = (HttpReturnData) msg.obj;
                // A failed request, with isSuccess false, is dropped here without a toast, leaving
                // the layouts as they were.
                if (data.isSuccess()) {
                    CompanyIntentBean bean = (CompanyIntentBean) data.getObg();
                    // Code 0 is the only success; the bean's data replaces the shared user detail
                    // bean before showRoom reads it, so these two lines must stay in this order.
                    if (bean.getCode() == 0) {
                        ClientApplication.instance().setUserDetailBean(bean.getData());
                        fragment.showRoom();
                    } else {
                        fragment.showObjToast(bean.getMsg());
                    }
                }
            } else if (msg.what == HttpConstants.FLAG_GET_SHARE_INFO) {
                HttpReturnData data = (HttpReturnData) msg.obj;
                if (data.isSuccess() && ((InterShareBean) data.getObg()).getCode() == 0) {
                    fragment.shareInfo = ((InterShareBean) data.getObg()).getData();
                    // Sent with this same handler, so the reply arrives as FLAG_SUN_CODE below;
                    // the room id goes as a string next to the page path.
                    fragment.httpEngine.execute(HttpTaskFactory.getSunCode("pages/common/jobDetail",
                            "" + ClientApplication.instance().getUserDetailBean().getRoomId(), this));
                } else {
                    // Either failure ends the chain here, closing the circle dialog opened by the
                    // click; a transport failure shows the return data's object, a server refusal
                    // its msg.
                    fragment.hideCircleDialog();
                    fragment.showObjToast(data.isSuccess() ? ((InterShareBean) data.getObg()).getMsg() : data.getObg());
                }
            } else if (msg.what == HttpConstants.FLAG_SUN_CODE) {
                fragment.hideCircleDialog();
                HttpReturnData data = (HttpReturnData) msg.obj;
                if (data.isSuccess() && ((SunCodeBean) data.getObg()).getCode() == 0) {
                    fragment.shareDialog = new ShareMySelfCompanyDialog(fragment.getActivity(), fragment.shareInfo,
                            ((SunCodeBean) data.getObg()).getData().getUrl());
                    fragment.shareDialog.show();
                } else {
                    fragment.showObjToast(data.isSuccess() ? ((SunCodeBean) data.getObg()).getMsg() : data.getObg());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so no event reaches this fragment after its views are
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
