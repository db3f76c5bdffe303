/*
 * First step of changing the account phone number: it shows the logged-in number, sends an SMS
 * code to it, and asks the server to check the code the user types before opening the second step.
 * Clicks arrive in onClick. getPhoneCode and verifyCodeRight build HTTP tasks that carry the
 * PhoneHandler, and handleMessage picks the reply by the flag in msg.what. A one-second countdown
 * blocks a second code request until it runs out or the send fails; it is driven by
 * messageRunnable on staticHandler and tracked in isSendCodeMsg and messageSecond. A code the
 * server accepts (server code 0) opens ChangePhoneStepTwoActivity and closes this screen.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.next_btn)
    Button mNextBtn;
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.photo_num_tv)
    TextView mPhotoNumTv;

    /**
     * Number the code is sent to; initView reads it from the cached login info, so the user never
     * types it here.
     */
    private String phoneNum;
    /**
     * Seconds left in the resend countdown; set back to 60 when the countdown ends or the send
     * fails.
     */
    private long messageSecond = 60L;
    /**
     * 1 while a countdown is running and a new code request is refused, 0 otherwise; no other
     * value is assigned.
     */
    private int isSendCodeMsg = 0;

    private HttpEngine httpEngine;

    PersonInfo personInfo;

    /**
     * Receives the replies of both HTTP tasks; it is created in initData, and every request passes
     * it to its task.
     */
    private PhoneHandler handler;

    /**
     * Used only to post countdown ticks; its pending tick is removed in onDestroy and when a send
     * fails.
     */
    StaticHandler staticHandler = new StaticHandler<>(this);
    /**
     * While isSendCodeMsg is 1, each run lowers messageSecond, shows it and posts itself again one
     * second later; the run that finds 0 unlocks resending. Starting from 60, the label shows (59)
     * one second after the click and (0) after sixty seconds, and the unlock comes one second
     * after that. If the flag was already reset, the run does nothing and the chain stops.
     */
    Runnable messageRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSendCodeMsg == 1) {
                if (messageSecond == 0) {
                    isSendCodeMsg = 0;
                    messageSecond = 60L;
                    mGetCodeTv.setText(getResources().getString(R.string.resend));
                } else {
                    messageSecond--;
                    mCodeTv.setText("(" + messageSecond + ")");
                    staticHandler.postDelayed(this, 1000L);
                }
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);

        // The number shown on screen and used in the SMS request comes from the login info held by
        // the application.
        personInfo = ClientApplication.instance().getLoginInfo();
        phoneNum = personInfo.getPhoneNo();
        mPhotoNumTv.setText(phoneNum);
    }

    @Override
    public void initData() {
        mTitleTv.setText(getResources().getString(R.string.change_phone));
        httpEngine = HttpEngine.getInstance();
        handler = new PhoneHandler(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        // Drops a pending tick so the runnable does not run against the views of a destroyed
        // activity.
        staticHandler.removeCallbacks(messageRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.back_button, R.id.get_code_tv, R.id.next_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The countdown starts before the request is sent, so a second tap during the
                // request is already refused; the handler undoes this if the send fails.
                if (isSendCodeMsg == 0) {
                    isSendCodeMsg = 1;
                    staticHandler.postDelayed(messageRunnable, 1000L);
                    getPhoneCode();
                }else{
                    showToast("请稍后");
                }
                break;
            case R.id.next_btn:
                // Only emptiness is checked here; the server decides whether the code is right.
                String code = mCodeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                verifyCodeRight(code);
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getPhoneCode() {
        // The dialog is hidden when the FLAG_GET_SMS_CODE reply arrives, whatever its outcome.
        showProgressDialog();
        HttpTask task = HttpTaskFactory.buildGetSmsTask(phoneNum, 3, handler);
        httpEngine.execute(task);
    }

    /**
     * 验证前面的验证码是否有用
     */
    private void verifyCodeRight(String code) {
        // The reply is handled in PhoneHandler under FLAG_VERIFY_CODE_RIGHT.
        HttpTask task = HttpTaskFactory.verifyCodeRight(code, handler);
        httpEngine.execute(task);
    }


    /**
     * Dispatches HTTP replies to this activity; handleMessage receives the activity along with
     * each message.
     */
    private static class PhoneHandler extends StaticHandler<ChangePhoneActivity> {
        public PhoneHandler(ChangePhoneActivity context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, ChangePhoneActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_SMS_CODE: {
                    activity.hideProgressDialog();
                    HttpReturnData result = (HttpReturnData) msg.obj;
                    // When the request itself fails, the countdown stops and resending is unlocked.
                    if (result.isSuccess()) {
                        BaseBean baseBean = (BaseBean) result.getObg();
                        // A reply that arrives with a non-zero server code only shows the server's
                        // message; the countdown keeps running, so the user still waits before
                        // asking again.
                        if (baseBean.getCode() == 0) {
                            activity.showToast("验证码发送成功");
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    } else {
                        activity.staticHandler.removeCallbacks(activity.messageRunnable);
                        activity.isSendCodeMsg = 0;
                        activity.messageSecond = 60L;
                        activity.mGetCodeTv.setText(activity.getResources().getString(R.string.resend));
                        activity.showToast("验证码发送失败");
                    }
                    break;
                }
                case HttpConstants.FLAG_VERIFY_CODE_RIGHT: {
                    HttpReturnData result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        BaseBean baseBean = (BaseBean) result.getObg();
                        // Code 0 means the code matched. Step two opens and this screen finishes,
                        // so Back does not return to it.
                        if (baseBean.getCode() == 0) {
                            ChangePhoneStepTwoActivity.startActivity(activity);
                            activity.finish();
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    } else {
                        activity.showToast("验证失败，请重试");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Entry point for other screens; it opens this activity through StaticMethod.
     */
    public static void startActivity(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, ChangePhoneActivity.class));
    }
}
