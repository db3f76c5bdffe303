/*
 * Shows the recruiter's "mine" page: a profile header with counts and balance, plus shortcuts that
 * open other screens. Each time the fragment resumes or is shown again, getUserInfo shows a
 * progress dialog and runs a company-info request through the shared HttpEngine. The reply comes
 * back as a Message to ReMineHandler, which closes the dialog, stores the user details app-wide
 * and, if the view still exists, fills the header through setUserInfo. setUserInfo also caches the
 * balance for the balance shortcut. Clicks on the bound views go to one onClick switch, and
 * onDestroyView releases the bindings made in initView.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.mine.BalanceActivity;
import com.prinenor.zhaocai.app.hrpart.mine.CommunicateActivity;
import com.prinenor.zhaocai.app.hrpart.mine.CompanySettingActivity;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineInterviewActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineOrganizationActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MinePersonalInfoActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineProfitActivity;
import com.prinenor.zhaocai.app.hrpart.mine.QuickInviteActivity;
import com.prinenor.zhaocai.app.hrpart.mine.SuperVipActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.FeedbackActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SettingsActivity;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * The base-class hooks initView, initEvent and initData are filled in here; initEvent is left
 * empty.
 */
public class ReMineFragment extends BaseFragment {

    @BindView(R.id.setting_tv)
    TextView mSettingTv;
    @BindView(R.id.feedback_tv)
    TextView mFeedbackTv;
    @BindView(R.id.login_out_btn)
    Button mLoginOutBtn;
    @BindView(R.id.mine_job_manager)
    TextView mMineJobManagerTv;
    @BindView(R.id.user_photo_iv)
    ImageView mUsrPhotoIv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.user_job_tv)
    TextView mUserJobTv;
    @BindView(R.id.communication_num_tv)
    TextView mCommNumTv;
    @BindView(R.id.interview_num_tv)
    TextView mInterNumTv;
    @BindView(R.id.collect_num_tv)
    TextView mCollectNumTv;
    @BindView(R.id.balance_num_tv)
    TextView mBalanceNumTv;
    @BindView(R.id.company_setting_tv)
    TextView mCompanySettingTv;
    @BindView(R.id.my_organization_tv)
    TextView mMyOrganizationTv;
    @BindView(R.id.personal_layout)
    LinearLayout mPersonalLl;
    @BindView(R.id.communicate_layout)
    LinearLayout mCommLl;
    @BindView(R.id.interview_layout)
    LinearLayout mInterviewLl;
    @BindView(R.id.collect_layout)
    LinearLayout mCollectLl;
    @BindView(R.id.balance_layout)
    LinearLayout mBalanceLl;
    @BindView(R.id.quick_action_num_layout)
    LinearLayout mQuickAcNumLl;
    @BindView(R.id.quick_invite_lauout)
    LinearLayout mQuickInviteLl;
    @BindView(R.id.profit_tv)
    TextView mProfitTv;

    /**
     * Created in initView and released in onDestroyView; after that, the bound view fields are
     * null until the next bind.
     */
    private Unbinder unbinder;
    /**
     * Used only by the feedback shortcut; the other shortcuts call each target activity's static
     * startActivity.
     */
    private Intent intent = null;
    /**
     * Created in initData. getUserInfo passes it to every request, so a request sent before
     * initData would carry a null handler.
     */
    private ReMineHandler handler;
    /**
     * Set in initData. onResume and onHiddenChanged both call getUserInfo, which dereferences this
     * field, so initData must run before either of them.
     */
    private HttpEngine httpEngine;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_re_mine, container, false);
        // Binds the fields and click handlers to this view and keeps the Unbinder so onDestroyView
        // can undo it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

        httpEngine = HttpEngine.getInstance();
        // The handler keeps a reference to this fragment so reply messages can reach its dialog
        // and views.
        handler = new ReMineHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.v("TAG", "onResume");
        // Refreshes on every resume, so returning from a shortcut screen reloads the counts and
        // balance.
        getUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.v("TAG", hidden + "");
        // Only showing the fragment triggers a reload; hiding it does nothing. With onResume this
        // can start two requests, and each one shows the progress dialog.
        if (!hidden) {
            getUserInfo();
        }
    }

    /**
     * Only FLAG_COMPANY_INTENT messages are handled; any other what value falls through the switch
     * and is ignored.
     */
    private static class ReMineHandler extends StaticHandler<ReMineFragment> {

        public ReMineHandler(ReMineFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, ReMineFragment fragment) {
            switch (msg.what) {
                case HttpConstants.FLAG_COMPANY_INTENT:
                    // Closes the dialog before the success checks, so it also closes when the
                    // request fails or the code is not zero.
                    fragment.hideCircleDialog();
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        CompanyIntentBean companyIntentBean = (CompanyIntentBean) data.getObg();
                        // Only code 0 counts as success. Any other code leaves the stored details
                        // and the header as they were.
                        if (companyIntentBean.getCode() == 0) {
                            UserDetailBean userDetailBean = companyIntentBean.getData();
                            // Stored even when the view is gone, so other screens see the newest
                            // details while this page is not shown.
                            ClientApplication.instance().setUserDetailBean(userDetailBean);
                            // A reply can arrive after onDestroyView has unbound and nulled the
                            // header fields; this check keeps setUserInfo from touching them then.
                            if (fragment.getView() != null) {
                                fragment.setUserInfo(userDetailBean);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holds the balance from the last successful reply. Before the first reply it is 0.0, so
     * tapping the balance shortcut early opens BalanceActivity with 0.0.
     */
    private double balanceNum;

    private void setUserInfo(UserDetailBean detailBean) {
        // Loads the head image cropped to a circle, with the default image as a placeholder while
        // it loads.
        Glide.with(this).load(detailBean.getOrgUserHeadImg())
                .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.defaultimg))
                .into(mUsrPhotoIv);
        mUserNameTv.setText(detailBean.getUserName());
        // Joins the company name and position with a middle dot, for example "C" and "P" become "C
        // · P".
        mUserJobTv.setText(detailBean.getCompanyName() + " · " + detailBean.getPosition());
        // Adding "" turns the count into text. Calling setText with a bare int would be read as a
        // resource id.
        mCommNumTv.setText(detailBean.getChatCount() + "");
        mInterNumTv.setText(detailBean.getPendingInterviewCount() + "");
        mCollectNumTv.setText(detailBean.getCollectCount() + "");
        balanceNum = detailBean.getBalance();
        // Double-to-text conversion always keeps a decimal part, so a balance of 100 shows as
        // "100.0" and 12.5 shows as "12.5".
        mBalanceNumTv.setText(balanceNum + "");
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The dialog opened here is closed only in ReMineHandler when the FLAG_COMPANY_INTENT
        // reply arrives.
        showCircleDialog();
        // The task reports its result to handler. It is run by the shared engine from
        // HttpEngine.getInstance.
        HttpTask task = HttpTaskFactory.companyIntent(handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.personal_layout, R.id.communicate_layout, R.id.interview_layout,
            R.id.collect_layout, R.id.balance_layout, R.id.company_setting_tv,
            R.id.my_organization_tv, R.id.feedback_tv, R.id.profit_tv, R.id.setting_tv,
            R.id.mine_job_manager, R.id.quick_action_num_layout, R.id.quick_invite_lauout,
            R.id.login_out_btn})
    public void onClick(View view) {
        // Each case matches one id in the @OnClick list above. An id added there without a case
        // here does nothing when clicked.
        switch (view.getId()) {
            case R.id.personal_layout:
                MinePersonalInfoActivity.startActivity(getActivity());
                break;
            case R.id.communicate_layout:
                // Both the communicate and the collect layouts open CommunicateActivity; only the
                // int differs, 0 here and 1 for collect.
                CommunicateActivity.startActivity(getActivity(), 0);
                break;
            case R.id.interview_layout:
                MineInterviewActivity.startActivity(getActivity());
                break;
            case R.id.collect_layout:
                CommunicateActivity.startActivity(getActivity(), 1);
                break;
            case R.id.balance_layout:
                // Passes the cached balance from the last reply, not a new value from the server.
                BalanceActivity.startActivity(getActivity(), balanceNum);
                break;
            case R.id.company_setting_tv:
                CompanySettingActivity.startActivity(getActivity());
                break;
            case R.id.my_organization_tv:
                MineOrganizationActivity.startActivity(getActivity());
                break;
            case R.id.feedback_tv:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                StaticMethod.startActivity(getActivity(), intent);
                break;
            case R.id.setting_tv:
                SettingsActivity.startActivity(getActivity(), 1);
                break;
            case R.id.mine_job_manager:
                // The two int arguments are passed exactly as written.
                JobManagerActivity.startActivity(getActivity(), 1, 1014);
                break;
            case R.id.profit_tv:
                MineProfitActivity.startActivity(getActivity());
                break;
            case R.id.quick_action_num_layout:
                SuperVipActivity.startActivity(getActivity());
                break;
            case R.id.quick_invite_lauout:
                QuickInviteActivity.startActivity(getActivity());
                break;
            case R.id.login_out_btn:
                // Asks for confirmation first. The cancel button has a null listener, so it only
                // closes the dialog.
                new CustomDialog.Builder(getActivity())
                        .setMessage("确定要退出登录吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored login info before the event is posted, so
                                // whatever handles the event already sees no login.
                                ClientApplication.instance().setLoginInfo(null);
                                // Broadcasts a token-invalid event on the default EventBus, with a
                                // "logged out" message, for any subscriber to handle.
                                EventBus.getDefault().post(new TokenInvalidEvent("退出登录成功"));
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field and removes every click listener. A second unbind without a new
        // bind throws IllegalStateException.
        unbinder.unbind();
    }
}
