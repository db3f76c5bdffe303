/*
 * Second step of changing the account phone number: the user types a new number, requests an SMS
 * code for it, and submits the number and the code to the server. getPhoneCode and updataPhone
 * both reject an empty number, or one that fails StringUtil.isMobileNO, before building an HTTP
 * task. Replies come back to PhoneStepTwoHandler, which tells them apart by msg.what. The resend
 * countdown follows the same isSendCodeMsg, messageSecond and messageRunnable scheme as the first
 * step. When the server answers with code 0, the new number goes into the cached login info, a
 * ChangePhone event carrying it is posted on the default EventBus, and the screen finishes.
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
import com.prinenor.zhaocai.app.hrpart.mine.bean.ChangePhone;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneStepTwoActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.finish_btn)
    Button mFinishBtn;
    @BindView(R.id.code_tv)
    TextView mCodeTv;

    /**
     * Set to the validated number on every submit. The success reply stores whatever value this
     * field holds when the reply arrives.
     */
    private String phoneNum;
    /**
     * Seconds left before another code may be requested; set back to 60 when the countdown ends or
     * the send fails.
     */
    private long messageSecond = 60L;
    /**
     * 1 while the countdown runs, which makes get_code_tv show a wait toast instead of sending; 0
     * otherwise.
     */
    private int isSendCodeMsg = 0;

    private HttpEngine httpEngine;

    /**
     * Created in initData; both request types pass it to their tasks, and their replies are
     * handled there.
     */
    private PhoneStepTwoHandler handler;

    StaticHandler staticHandler = new StaticHandler<>(this);
    /**
     * Same tick as in the first step: it lowers messageSecond once a second and shows it in
     * code_tv. From 60, the label reaches (0) after sixty ticks, and the next tick resets the
     * state and sets the resend text. Once isSendCodeMsg is 0, a pending tick does nothing.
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
        setContentView(R.layout.activity_change_phone_step_two);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText(getResources().getString(R.string.change_phone));
        httpEngine = HttpEngine.getInstance();
        handler = new PhoneStepTwoHandler(this);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.get_code_tv, R.id.finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                // The flag is set inside getPhoneCode only after validation, so a rejected number
                // leaves resending open.
                if (isSendCodeMsg == 0) {
                    getPhoneCode();
                } else {
                    showToast("请稍后");
                }
                break;
            case R.id.finish_btn:
                updataPhone();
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
        // A local variable that shadows the field; the field itself is written only in
        // updataPhone.
        String phoneNum = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号码不能为空");
            return;
        }
        if (!StringUtil.isMobileNO(phoneNum)) {
            showToast("请输入正确的手机号");
            return;
        }
        // The countdown starts once the number passes its checks; until it ends no code is asked.
        isSendCodeMsg = 1;
        staticHandler.postDelayed(messageRunnable, 1000L);

        // Sends the typed number; the reply is handled under FLAG_GET_SMS_CODE.
        HttpTask task = HttpTaskFactory.buildGetSmsTask(phoneNum, 3, handler);
        httpEngine.execute(task);
    }


    /**
     * 修改手机号接口
     */
    private void updataPhone() {
        String phoneNum = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("手机号码不能为空");
            return;
        }
        if (!StringUtil.isMobileNO(phoneNum)) {
            showToast("请输入正确的手机号");
            return;
        }

        // The number checks run first, so an empty code is reported only once the number is valid.
        String code = mCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }

        // Only submits that pass all three checks reach this line, so the field never holds a
        // rejected number.
        this.phoneNum = phoneNum;
        HttpTask task = HttpTaskFactory.updataphone(phoneNum, code, handler);
        httpEngine.execute(task);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending tick so it cannot run after the activity is destroyed.
        staticHandler.removeCallbacks(messageRunnable);
        super.onDestroy();
    }

    /**
     * ChangePhoneActivity opens this screen once the code for the old number is verified.
     */
    public static void startActivity(Activity activity) {
        StaticMethod.startActivity(activity, new Intent(activity, ChangePhoneStepTwoActivity.class));
    }


    /**
     * Handles the replies to both requests of this screen; handleMessage receives the activity
     * along with each message.
     */
    private static class PhoneStepTwoHandler extends StaticHandler<ChangePhoneStepTwoActivity> {
        public PhoneStepTwoHandler(ChangePhoneStepTwoActivity context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, ChangePhoneStepTwoActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_SMS_CODE: {
                    HttpReturnData result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        BaseBean baseBean = (BaseBean) result.getObg();
                        // A non-zero server code only shows the server's message and leaves the
                        // countdown running.
                        if (baseBean.getCode() == 0) {
                            activity.showToast("验证码发送成功");
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    } else {
                        // A failed request cancels the pending tick and resets the flag, the
                        // seconds and the label, so a code can be requested again at once.
                        activity.staticHandler.removeCallbacks(activity.messageRunnable);
                        activity.isSendCodeMsg = 0;
                        activity.messageSecond = 60L;
                        activity.mGetCodeTv.setText(activity.getResources().getString(R.string.resend));
                        activity.showToast("验证码发送失败");
                    }
                    break;
                }
                case HttpConstants.FLAG_UPDATA_PHONE: {
                    HttpReturnData result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {
                        BaseBean baseBean = (BaseBean) result.getObg();
                        // Code 0 updates the cached login info first, then posts ChangePhone so
                        // subscribers receive the number, then finishes. All three steps use
                        // activity.phoneNum as it was set at submit.
                        if (baseBean.getCode() == 0) {
                            activity.showToast("修改成功");
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setPhoneNo(activity.phoneNum);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            EventBus.getDefault().post(new ChangePhone(activity.phoneNum));
                            activity.finish();
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
