/*
 * Sends the name and ID number passed in as extras to the face check, and on a code-0 reply
 * updates the cached login info, closes the identity screens and opens the company choice. A
 * non-zero code swaps the form for the failure layout with the server's message, and the retry
 * button swaps them back. The switch-role link sends a separate request that turns the user into a
 * job seeker. Both requests run on the shared HttpEngine and report back through FaceHandler,
 * which tells the two replies apart by their message flag and holds no state of its own.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.bean.AuthFinishBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.JavaCameraView;

/**
 * 人脸认证：the second step of the recruiter's identity check. It sends the name and ID number that
 * UserAuthenticationActivity checked to the face check; on success the user moves on to choosing a
 * company and both identity screens close (AuthFinishBean). A failed check shows the retry layout.
 */
public class FaceAuthenticationActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mFaceCutTv;
    @BindView(R.id.user_auth_next_btn)
    Button mFaceStartAuthBtn;
    @BindView(R.id.fd_activity_surface_view)
    JavaCameraView mOpenCvCameraView;
    /**
     * Holds the server's reason for a rejected check, shown inside the failure layout.
     */
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.user_authentication_explain)
    TextView mUserTv;
    /**
     * Only one of the form and the failure layout is visible at a time: a rejected check shows the
     * failure layout, and auth_sure_btn shows the form again.
     */
    @BindView(R.id.auth_layout)
    LinearLayout mAuthLl;
    @BindView(R.id.auth_fail_layout)
    LinearLayout mAuthFailLl;
    @BindView(R.id.auth_sure_btn)
    Button mSureBtn;

    /**
     * name, number and type come only from the extras written by startActivity; a missing extra
     * gives null for the strings and -1 for type.
     */
    private String name;
    private String number;
    /**
     * Not read on this screen; it is handed unchanged to ChooseCompanyActivity after a successful
     * check.
     */
    private int type;
    private HttpEngine httpEngine;
    /**
     * Every task built on this screen is given this handler, so both replies arrive in
     * FaceHandler.handleMessage.
     */
    private FaceHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_face_authentication);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        type = getIntent().getIntExtra("type", -1);
        // The switch-role link is always visible here, whatever the layout sets.
        mFaceCutTv.setVisibility(View.VISIBLE);
        httpEngine = HttpEngine.getInstance();
        handler = new FaceHandler(this);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.user_auth_cut_apply_tv, R.id.user_auth_next_btn, R.id.auth_sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.user_auth_next_btn:
                faceCheck();
                break;
            case R.id.auth_sure_btn:
                // 重新认证
                mAuthFailLl.setVisibility(View.GONE);
                mAuthLl.setVisibility(View.VISIBLE);
                break;
            case R.id.user_auth_cut_apply_tv://切换角色
                // Asks the server for role 1; unlike faceCheck, no progress dialog is shown, and
                // the reply arrives as FLAG_CHOOSE_ROLE.
                HttpTask task = HttpTaskFactory.chooseRole(1, handler);
                httpEngine.execute(task);
                break;
        }
    }

    private void faceCheck() {
        // The dialog stays up until the FLAG_FACE_USER_INFO reply, which hides it on every
        // outcome.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.faceCheck(name, number, handler);
        httpEngine.execute(task);
    }

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void startActivity(Activity activity, String name, String number, int type) {
        Intent intent = new Intent(activity, FaceAuthenticationActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        StaticMethod.startActivity(activity, intent);
    }

    private static class FaceHandler extends StaticHandler<FaceAuthenticationActivity> {

        public FaceHandler(FaceAuthenticationActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, FaceAuthenticationActivity activity) {
            switch (msg.what) {
                //人脸认证
                case HttpConstants.FLAG_FACE_USER_INFO:
                    // Hidden before any branch, so it closes on success, on a rejection and on a
                    // failed request alike.
                    activity.hideCircleDialog();
                    HttpReturnData faceData = (HttpReturnData) msg.obj;
                    // isSuccess covers the request itself; when it is false, getObg holds whatever
                    // the task attached, and showObjectToast shows it.
                    if (faceData.isSuccess()) {
                        BaseBean bean = (BaseBean) faceData.getObg();
                        if (bean.getCode() == 0) {
                            // The next onboarding step is choosing the company (node 1); the
                            // checked name is the one the name card shows.
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            // Written back with setLoginInfo, so later screens see node 1 and the
                            // checked name.
                            personInfo.setOrgUserNodeId(1);
                            personInfo.setOrgUserName(activity.name);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            activity.showToast("认证成功");
                            // Posted before finish so that the identity screens listening for
                            // AuthFinishBean close as well, not only this one.
                            EventBus.getDefault().post(new AuthFinishBean());
                            ChooseCompanyActivity.startActivity(activity, activity.type);
                            activity.finish();
                        } else {
                            // A non-zero code is a rejected check rather than a failed request:
                            // the reason replaces the form and the user can retry.
                            activity.message.setText(bean.getMsg());
                            activity.mAuthLl.setVisibility(View.GONE);
                            activity.mAuthFailLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity.showObjectToast(faceData.getObg());
                    }
                    break;
                // 切换为求职者
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    HttpReturnData chooseData = (HttpReturnData) msg.obj;
                    if (chooseData.isSuccess()) {
                        BaseBean bean = (BaseBean) chooseData.getObg();
                        if (bean.getCode() == 0) {
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            // A complete profile goes straight to the job-seeker home; otherwise
                            // the profile screen opens first.
                            if (personInfo.isComplete()) {
                                activity.startActivity(new Intent(activity, SeekerMainActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, PersionInfoActivity.class));
                            }
                            // The identity screens are closed here too, because the user leaves
                            // the recruiter path entirely.
                            EventBus.getDefault().post(new AuthFinishBean());
                            activity.finish();
                        }
                    }
                    // A non-zero code or a failed request on the role switch shows nothing, and
                    // the screen stays open.
                    break;
            }
        }
    }
}
