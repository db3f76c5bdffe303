/*
 * Requests an SMS code for the phone number passed in the "userphone" extra, checks the typed code
 * once the input box is full, and on success stores the login data and opens a screen chosen by
 * role and progress. Both network replies come back through CodeHandler, keyed by
 * FLAG_GET_SMS_CODE and FLAG_Check_SMS_CODE, and the handler reads and writes this activity's
 * fields directly. A 60-second resend countdown runs as messageRunnable on staticHandler, gated by
 * isSendCodeMsg. onDestroy removes any pending countdown tick.
 */
package com.prinenor.zhaocai.app.login.verificationcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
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
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.login.selectroles.SelectRolesActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeInputActivity extends BaseActivity {

    @BindView(R.id.verifyEditText)
    VerifyEditText verifyEditText;

    @BindView(R.id.resend_layout)
    LinearLayout resendLayout;

    @BindView(R.id.renew_send)
    TextView renewSend;

    @BindView(R.id.back_button)
    ImageView backButton;

    @BindView(R.id.send_status)
    TextView sendStatus;

    @BindView(R.id.code_layout)
    LinearLayout codeLayout;

    private HttpEngine httpEngine;

    /**
     * Seconds left in the resend countdown. It is put back to 60 when it reaches zero or when a
     * send fails.
     */
    private long messageSecond = 60;

    /**
     * 0 means a resend click sends a new request; 1 means a countdown is active, so a click only
     * shows a toast.
     */
    private int isSendCodeMsg = 0;

    /**
     * Receives the replies to both the send task and the check task.
     */
    private CodeHandler handler;

    /**
     * Used only to schedule countdown ticks, not to receive HTTP replies.
     */
    StaticHandler staticHandler = new StaticHandler<>(this);

    private String phoneNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_input);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that value then goes into both
        // requests.
        phoneNum = getIntent().getStringExtra("userphone");
        // Hidden again by CodeHandler when the FLAG_GET_SMS_CODE reply arrives.
        showProgressDialog();
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        //发送获取验证码的请求
        HttpTask getCodeTask = HttpTaskFactory.buildGetSmsTask(phoneNum, 1, handler);
        // This first send leaves isSendCodeMsg at 0 until a reply with code 0 arrives, so a resend
        // click made before then sends another request.
        httpEngine.execute(getCodeTask);

        // Called once every box of the code field is filled, so each complete entry triggers a
        // check request.
        verifyEditText.setInputCompleteListener(new VerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(VerifyEditText verifyEditText, String content) {
                showProgressDialog();
                // The result comes back to CodeHandler as FLAG_Check_SMS_CODE, which hides this
                // dialog.
                HttpTask checkTask = HttpTaskFactory.verficationCodeCheck(phoneNum, verifyEditText.getContent().toString(), handler);
                httpEngine.execute(checkTask);
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    protected void onDestroy() {
        // Stops a pending tick so it cannot update renewSend after the activity is gone.
        staticHandler.removeCallbacks(messageRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.back_button, R.id.renew_send})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.renew_send:
                // The flag is set to 1 and the countdown starts right after sending, before any
                // reply arrives. A success reply restarts the countdown, and a failed reply resets
                // it.
                if (isSendCodeMsg == 0) {
                    showProgressDialog();
                    //发送获取验证码的请求
                    HttpTask getCodeTask = HttpTaskFactory.buildGetSmsTask(phoneNum, 1, handler);
                    httpEngine.execute(getCodeTask);
                    isSendCodeMsg = 1;
                    // The first tick runs one second later.
                    staticHandler.postDelayed(messageRunnable, 1000);
                } else {
                    showToast("请稍后");
                }
                break;
        }
    }

    /**
     * Each tick subtracts one second and reposts itself. Starting from 60, the first tick shows
     * "(59)", the sixtieth shows "(0)", and the sixty-first resets the state and restores the
     * plain label. If a failed reply has already set isSendCodeMsg to 0, the next tick does
     * nothing and is not reposted, which stops the chain.
     */
    Runnable messageRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSendCodeMsg == 1) {
                if (messageSecond == 0) {
                    isSendCodeMsg = 0;
                    messageSecond = 60;
                    renewSend.setText(getResources().getString(R.string.renew_send));
                } else {
                    messageSecond--;
                    renewSend.setText(getString(R.string.renew_send) + "(" + messageSecond + ")");
                    staticHandler.postDelayed(this, 1000);
                }

            }
        }
    };

    /**
     * Static handler that gets the activity as classThis in handleMessage, so it can reach the
     * activity's fields without being an inner class.
     */
    private static class CodeHandler extends StaticHandler<VerificationCodeInputActivity> {
        public CodeHandler(VerificationCodeInputActivity classThis) {
            super(classThis);
        }

        @Override
        protected void handleMessage(Message msg, VerificationCodeInputActivity classThis) {
            HttpReturnData httpReturnData;
            final ResultBean resultBean;//验证码验证结果
            BaseBean baseBean;//获取验证码结果
            switch (msg.what) {
                case HttpConstants.FLAG_Check_SMS_CODE:
                    // isSuccess false leads to the generic failure toast. A reply with a non-zero
                    // code shows the server's own message instead.
                    httpReturnData = (HttpReturnData) msg.obj;
                    classThis.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        resultBean = (ResultBean) httpReturnData.getObg();
                        if (resultBean.getCode() == 0) {
                            // Login data is saved only after both storage permissions are granted.
                            // If they are denied, onDenied does nothing and the user stays on this
                            // screen with the dialog already hidden.
                            AndPermission.with(classThis)
                                    .runtime()
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // The data must be stored before jumpActivity runs,
                                            // because jumpActivity reads it back from
                                            // ClientApplication.
                                            ClientApplication.instance().setLoginInfo(resultBean.getData());//解析个人信息
                                            ClientApplication.instance().setmToken(resultBean.getData().getToken());
                                            //关闭登录页
                                            EventBus.getDefault().post(new CloseBean(1));
                                            // The CloseBean(1) event sent just above is for the
                                            // login screen, so only the screen opened here
                                            // remains.
                                            classThis.jumpActivity(resultBean.getData());
                                        }
                                    })
                                    .onDenied(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                        }
                                    }).start();
                        } else {
                            classThis.showToast(resultBean.getMsg());
                        }
                    } else {
                        classThis.showToast("登录失败！");
                    }
                    break;
                case HttpConstants.FLAG_GET_SMS_CODE:
                    httpReturnData = (HttpReturnData) msg.obj;
                    classThis.hideProgressDialog();
                    // The resend row becomes visible after any send reply, whether it succeeded or
                    // failed.
                    classThis.resendLayout.setVisibility(View.VISIBLE);
                    if (httpReturnData.isSuccess()) {
                        baseBean = (BaseBean) httpReturnData.getObg();
                        if (baseBean.getCode() == 0) {
                            classThis.sendStatus.setText(classThis.getResources().getString(R.string.code_send));
                            // This is the only place where the first send starts the countdown.
                            classThis.isSendCodeMsg = 1;
                            // a countdown may already be running after a resend click
                            classThis.staticHandler.removeCallbacks(classThis.messageRunnable);
                            // The existing countdown is removed first so that only one tick chain
                            // runs.
                            classThis.staticHandler.postDelayed(classThis.messageRunnable, 1000);
                        } else {
                            // A rejected send leaves isSendCodeMsg unchanged, so after a resend
                            // click the countdown keeps running.
                            classThis.showToast(baseBean.getMsg());
                            classThis.sendStatus.setText(classThis.getResources().getString(R.string.code_sendfail));
                        }
                    } else {
                        classThis.sendStatus.setText(classThis.getResources().getString(R.string.code_sendfail));
                        // Resets all countdown state so the user can resend at once.
                        classThis.staticHandler.removeCallbacks(classThis.messageRunnable);
                        classThis.isSendCodeMsg = 0;
                        classThis.messageSecond = 60;
                        classThis.renewSend.setText(classThis.getResources().getString(R.string.renew_send));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Decides the next screen from ClientApplication.instance().getLoginInfo(), not from the
     * loginInfo parameter. Every branch that opens a screen also calls finish().
     */
    public void jumpActivity(PersonInfo loginInfo) {
        // liveRole 1 leads to the job-seeker screens, 2 to the recruiter screens, and any other
        // value to SelectRolesActivity.
        if (ClientApplication.instance().getLoginInfo().getLiveRole() == 1) {
            //判断是否完善资料
            if (ClientApplication.instance().getLoginInfo().isComplete()) {
                //进入求职端
                Intent intent = new Intent(this, SeekerMainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot return
                // to the login flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, PersionInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

        } else if (ClientApplication.instance().getLoginInfo().getLiveRole() == 2) {
            //进入招聘端

            if (ClientApplication.instance().getLoginInfo().getOrgUserState() == 0) {
                //判断招聘端节点 根据判断结果跳转不同页面
                switch (ClientApplication.instance().getLoginInfo().getOrgUserNodeId()) {
                    // orgUserNodeId selects the recruiter setup step. Values outside 0 to 5 match
                    // no case, so no screen opens and this activity is not finished.
                    case 0:
                        //跳转实名认证
                        UserAuthenticationActivity.startActivity(this, 1);
                        finish();
                        break;
                    case 1:
                        //跳转选择企业
                        ChooseCompanyActivity.startActivity(this, 1);
                        finish();
                        break;
                    case 2:
                    case 3:
                        //发布名片
                        CreateNameCardActivity.startActivity(this, 1, "");
                        finish();
                        break;
                    case 4:
                        //验证营业执照
                        UpdataCompanyAuthActivity.startActivity(this, 1);
                        finish();
                        break;
                    case 5:
                        //审核页
                        if (ClientApplication.instance().getLoginInfo().getOrgUserNodeState() == 2) {
                            // Node 5 with orgUserNodeState 2 goes straight to the main screen. Any
                            // other state is passed to AuditActivity.
                            RecruitmentMainActivity.startActivity(this);
                            finish();
                        } else {
                            AuditActivity.startActivity(this, 1, ClientApplication.instance().getLoginInfo().getOrgUserNodeState());
                            finish();
                        }
                        break;
                }
            } else {
                // Any orgUserState other than 0 skips the setup steps.
                RecruitmentMainActivity.startActivity(this);
                finish();
            }

        } else {
            // No task flags are set here, unlike the seeker branch, so earlier activities stay on
            // the back stack.
            startActivity(new Intent(this, SelectRolesActivity.class));
            finish();
        }
    }
}
