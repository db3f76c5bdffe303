/*
 * Loads the signed-in user's detail each time the fragment resumes or is shown again, and fills
 * the header and counters from it. All network replies come back through MineHandler, keyed by
 * message code. The user detail goes to setData. The company-intent reply triggers a chooseRole(2)
 * request and the routing in startIntentStep. The choose-role reply sets liveRole 2 on the stored
 * login. getData and the dialog callbacks use httpEngine and handler from initData, so initData
 * has to run before the first load.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.AuditActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseCompanyActivity;
import com.prinenor.zhaocai.app.hrpart.CreateNameCardActivity;
import com.prinenor.zhaocai.app.hrpart.UpdataCompanyAuthActivity;
import com.prinenor.zhaocai.app.hrpart.UserAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.CommuncationActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.EditResumeActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.FeedbackActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.InterviewActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ManagerJobIntentActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SettingsActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfoBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.utils.CustomDialog;

import org.greenrobot.eventbus.EventBus;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 求职者"我的"：name, avatar and the chat, interview and saved-job counts from the user detail, with
 * the entries to the resume, intentions, records, help, settings, the switch to recruiting and
 * log-out. It reloads whenever it is shown again.
 */
public class SeekerMineFragment extends BaseFragment {

    @BindView(R.id.mine_avatar)
    ImageView mineAvatar;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.info_layout)
    RelativeLayout infoLayout;
    @BindView(R.id.cummunica_sum)
    TextView cummunicaSum;
    @BindView(R.id.interview_sum)
    TextView interviewSum;
    @BindView(R.id.collect_sum)
    TextView collectSum;
    @BindView(R.id.mine_resume_layout)
    LinearLayout mineResumeLayout;
    @BindView(R.id.mine_intent_layout)
    LinearLayout mineIntentLayout;
    @BindView(R.id.mine_help_layout)
    LinearLayout mineHelpLayout;
    @BindView(R.id.mine_hiring_layout)
    LinearLayout mineHiringLayout;
    @BindView(R.id.mine_setting_layout)
    LinearLayout mineSettingLayout;
    @BindView(R.id.exit_btn)
    Button exitBtn;
    @BindView(R.id.communication_layout)
    LinearLayout communicationLayout;
    @BindView(R.id.interview_layout)
    LinearLayout interviewLayout;
    @BindView(R.id.collect_layout)
    LinearLayout collectLayout;
    /**
     * A single line built by setData from age, working life and education, joined with " | ".
     */
    @BindView(R.id.mine_info)
    TextView mine_Info;

    /**
     * Kept from initView so onDestroyView can release the same bindings.
     */
    private Unbinder unbinder;
    private HttpEngine httpEngine;
    /**
     * Receives the replies of all three requests made here; it is passed to each HttpTask so the
     * reply's message code picks the branch in handleMessage.
     */
    private MineHandler handler;
    /**
     * The last detail shown, set only by setData; while it is null, for example before the first
     * reply, taps on the info row do nothing.
     */
    private MineInfo mineInfo;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seeker_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new MineHandler(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts change on the screens opened from here, so every return reloads.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switches show and hide this fragment without onResume.
        if (!hidden) {
            getData();
        }
    }

    /**
     * Sends the user-detail request; the reply reaches MineHandler as FLAG_REQUEST_SUCCESS. Resume
     * and unhide can both call this, and each reply simply overwrites the views, so an extra call
     * only repeats the load.
     */
    private void getData() {
        HttpTask task = HttpTaskFactory.getUserDetail(handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.info_layout, R.id.mine_resume_layout, R.id.mine_intent_layout, R.id.mine_help_layout, R.id.mine_hiring_layout,
            R.id.mine_setting_layout, R.id.exit_btn, R.id.communication_layout, R.id.interview_layout, R.id.collect_layout})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.info_layout:
                // Edits the basic information, as the resume screen does.
                if (mineInfo != null) {
                    intent = new Intent(getActivity(), PersionInfoActivity.class);
                    intent.putExtra("routeType", 1);
                    Bundle bundle = new Bundle();
                    // The cached detail travels as a Serializable extra under "mineInfo", together
                    // with routeType 1, so the opened screen starts from the values shown here.
                    bundle.putSerializable("mineInfo", mineInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.mine_resume_layout:
                startActivity(new Intent(getActivity(), EditResumeActivity.class));
                break;
            case R.id.mine_intent_layout:
                startActivity(new Intent(getActivity(), ManagerJobIntentActivity.class));
                break;
            case R.id.communication_layout:
                intent = new Intent(getActivity(), CommuncationActivity.class);
                intent.putExtra("routeType", 0);
                startActivity(intent);
                break;
            case R.id.collect_layout:
                intent = new Intent(getActivity(), CommuncationActivity.class);
                intent.putExtra("routeType", 1);
                startActivity(intent);
                break;
            case R.id.interview_layout:
                startActivity(new Intent(getActivity(), InterviewActivity.class));
                break;
            case R.id.mine_help_layout:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.mine_setting_layout:
                SettingsActivity.startActivity(getActivity(), 0);
                break;
            case R.id.mine_hiring_layout:
                // The switch needs confirmation: cancel has a null listener and only closes the
                // dialog, and nothing is sent until confirm is pressed.
                new CustomDialog.Builder(getActivity())
                        .setMessage("确定切换为招聘者身份吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The recruiter's progress decides where the switch leads.
                                HttpTask task = HttpTaskFactory.companyIntent(handler);
                                httpEngine.execute(task);
                            }
                        }).show();
                break;
            case R.id.exit_btn:
                new CustomDialog.Builder(getActivity())
                        .setMessage("确定要退出登录吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The login is cleared first and the event is posted after it;
                                // this fragment does no navigation itself and leaves that to
                                // whatever handles TokenInvalidEvent.
                                ClientApplication.instance().setLoginInfo(null);
                                EventBus.getDefault().post(new TokenInvalidEvent("退出登录成功"));
                            }
                        }).show();
                break;
        }
    }

    /**
     * Caches info for the info row and fills every header view, with the avatar cropped to a
     * circle and default_head as the placeholder. Example: age "25", working life "3年" and
     * education "本科" give "25岁 | 3年 | 本科"; with an empty age the result is "3年 | 本科". Chat and
     * interview counts go through String.valueOf. The saved-job count is already a string and
     * shows "0" when it is null or empty.
     */
    private void setData(MineInfo info) {
        mineInfo = info;
        Glide.with(this).load(info.getHeadImg())
                .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.default_head))
                .into(mineAvatar);
        mineName.setText(info.getRealName());
        StringBuilder builder = new StringBuilder();
        // An empty age passes null, which appendInfo drops, so no bare "岁" appears.
        appendInfo(builder, TextUtils.isEmpty(info.getAge()) ? null : info.getAge() + "岁");
        appendInfo(builder, info.getWorkingLife());
        appendInfo(builder, info.getEducationDesc());
        mine_Info.setText(builder.toString());
        cummunicaSum.setText(String.valueOf(info.getChatCount()));
        interviewSum.setText(String.valueOf(info.getInterviewCount()));
        collectSum.setText(TextUtils.isEmpty(info.getPosCollectCount()) ? "0" : info.getPosCollectCount());
    }

    /**
     * Appends part only when it is non-empty, and puts the separator before it only if the builder
     * already holds text. The result therefore never starts or ends with " | ", and all-empty
     * input leaves the builder empty.
     */
    private static void appendInfo(StringBuilder builder, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(part);
        }
    }

    /**
     * Same routing as choosing the recruiter role at login: status 1 opens the recruiter home,
     * status 0 resumes the onboarding step given by the node.
     */
    private void startIntentStep(UserDetailBean data) {
        // Any status other than 0 or 1, or a node id outside 0 to 5, starts nothing. Every
        // onboarding screen opened from here gets the literal 1, and the name card also gets an
        // empty string.
        if (data.getStatus() == 1) {
            RecruitmentMainActivity.startActivity(getActivity());
        } else if (data.getStatus() == 0) {
            switch (data.getCurrentNodeId()) {
                case 0:
                    UserAuthenticationActivity.startActivity(getActivity(), 1);
                    break;
                case 1:
                    ChooseCompanyActivity.startActivity(getActivity(), 1);
                    break;
                case 2:
                case 3:
                    CreateNameCardActivity.startActivity(getActivity(), 1, "");
                    break;
                case 4:
                    UpdataCompanyAuthActivity.startActivity(getActivity(), 1);
                    break;
                case 5:
                    // At node 5, state 2 counts as finished and opens the recruiter home; every
                    // other state goes to AuditActivity, which receives that state.
                    if (data.getCurrentNodeState() == 2) {
                        RecruitmentMainActivity.startActivity(getActivity());
                    } else {
                        AuditActivity.startActivity(getActivity(), 1, data.getCurrentNodeState());
                    }
                    break;
            }
        }
    }

    /**
     * A static subclass tied to the fragment through StaticHandler. Each branch casts the payload
     * to the bean of the request that raised its flag, so a flag has to stay paired with its
     * request.
     */
    private static class MineHandler extends StaticHandler<SeekerMineFragment> {

        public MineHandler(SeekerMineFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, SeekerMineFragment fragment) {
            // All three flags carry an HttpReturnData in msg.obj. When isSuccess is false, getObg
            // is not cast to a bean: the company-intent branch shows it as a toast, and the other
            // branches ignore it.
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                //个人信息
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    if (data.isSuccess()) {
                        MineInfoBean bean = (MineInfoBean) data.getObg();
                        // The reply may come after the view is gone.
                        if (bean.getCode() == 0 && bean.getData() != null && fragment.mineName != null) {
                            fragment.setData(bean.getData());
                        }
                    }
                    break;
                //招聘者信息，切换身份
                case HttpConstants.FLAG_COMPANY_INTENT:
                    if (data.isSuccess()) {
                        CompanyIntentBean bean = (CompanyIntentBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // On code 0 the role-switch request is sent and the routing starts
                            // right away, without waiting for its reply; the stored role is
                            // updated later, in the FLAG_CHOOSE_ROLE branch.
                            HttpTask task = HttpTaskFactory.chooseRole(2, fragment.handler);
                            fragment.httpEngine.execute(task);
                            fragment.startIntentStep(bean.getData());
                        } else {
                            fragment.showObjToast(bean.getMsg());
                        }
                    } else {
                        fragment.showObjToast(data.getObg());
                    }
                    break;
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // Only a code 0 reply changes the stored login: liveRole becomes 2 and
                            // the object is set back. Any failure here is silent.
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setLiveRole(2);
                            ClientApplication.instance().setLoginInfo(personInfo);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound fields, so a reply arriving after this point fails
        // the mineName check in MineHandler and is dropped.
        unbinder.unbind();
    }
}
