/*
 * Sets or changes the login password. The "passwordable" extra selects the mode. When it is true,
 * the old-password row is shown and required. When it is false, only the new password and its
 * repeat are asked for. onClick validates the input through nullInput, then sends updatePassword.
 * In set mode the old password is passed as null. On success CodeHandler records in the cached
 * login info that a password now exists, then closes the screen.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.StaticMethod;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.old_pass_et)
    EditText oldPassEt;
    @BindView(R.id.old_layout)
    LinearLayout oldLayout;
    @BindView(R.id.new_pass_et)
    EditText newPassEt;
    @BindView(R.id.agein_pass_et)
    EditText ageinPassEt;
    @BindView(R.id.finish_btn)
    Button finishBtn;


    private CodeHandler handler;
    private HttpEngine httpEngine;
    HttpTask httpTask;
    /**
     * Read in initView before the views are configured. It is false when the extra is absent, and
     * startActivity below passes no extra, so it opens set-password mode.
     */
    boolean passwordable;

    @Override
    public void initView() {
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        passwordable = getIntent().getBooleanExtra("passwordable", false);
        if (passwordable) {
            // Set mode shows the hint and hides the old-password row. Change mode does the
            // reverse.
            hintTv.setVisibility(View.GONE);
            oldLayout.setVisibility(View.VISIBLE);
            finishBtn.setText("确认修改密码");
            mTitleTv.setText("修改密码");
        } else {
            hintTv.setVisibility(View.VISIBLE);
            oldLayout.setVisibility(View.GONE);
            finishBtn.setText("确认设置密码");
            mTitleTv.setText("设置密码");
        }

    }

    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initEvent() {

    }


    @OnClick({R.id.back_button, R.id.finish_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.finish_btn:
                // nullInput returns true when a field fails, so a request is sent only when it
                // returns false.
                if (!nullInput()) {
                    if (passwordable) {
                        httpTask = HttpTaskFactory.updatePassword(oldPassEt.getText().toString(), newPassEt.getText().toString(), handler);
                        httpEngine.execute(httpTask);
                    } else {
                        // Set mode passes null as the old password, because no old password is
                        // entered.
                        httpTask = HttpTaskFactory.updatePassword(null, newPassEt.getText().toString(), handler);
                        httpEngine.execute(httpTask);
                    }
                }
                break;
        }
    }

    /**
     * Checks the old password (change mode only), then the new one, then the repeat, then whether
     * they match. It shows a toast and returns true at the first failure. For example, new "abc"
     * with repeat "abd" passes the first checks and fails only on the match.
     */
    public boolean nullInput() {

        if (passwordable) {
            // getText is checked for null before toString is called on it.
            if (oldPassEt.getText() == null || oldPassEt.getText().toString().equals("")) {
                showToast("请输入旧密码");
                return true;
            }
        }

        if (newPassEt.getText() == null || newPassEt.getText().toString().equals("")) {
            showToast("请输入新密码");
            return true;
        }
        if (ageinPassEt.getText() == null || ageinPassEt.getText().toString().equals("")) {
            showToast("请再次输入密码");
            return true;
        }
        if (!newPassEt.getText().toString().equals(ageinPassEt.getText().toString())) {
            showToast("两次输入密码不一致，请重新输入");
            return true;
        }
        return false;
    }


    private static class CodeHandler extends StaticHandler<ChangePasswordActivity> {


        public CodeHandler(ChangePasswordActivity changePasswordActivity) {
            super(changePasswordActivity);
        }

        @Override
        protected void handleMessage(Message msg, ChangePasswordActivity activity) {
            //修改/设置密码结果
            if (msg.what == HttpConstants.FLAG_REQUEST_SUCCESS) {
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                // The progress dialog is hidden whatever the outcome.
                activity.hideProgressDialog();
                if (httpReturnData.isSuccess()) {
                    BaseBean baseBean = (BaseBean) httpReturnData.getObg();
                    if (baseBean.getCode() == 0) {
                        if (activity.passwordable) {
                            activity.showToast("密码修改成功");
                        } else {
                            activity.showToast("密码设置成功");
                        }
                        // Updates the cached login info so the rest of the app sees that the
                        // account now has a password. setLoginInfo stores the changed object back.
                        PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                        personInfo.setHasPwd(1);
                        ClientApplication.instance().setLoginInfo(personInfo);
                        activity.finish();
                    } else {
                        activity.showObjectToast(baseBean.getMsg());
                    }
                } else {
                    // When the request itself failed, the return data's object is passed to the
                    // toast as it is.
                    activity.showObjectToast(httpReturnData.getObg());
                }
            }
        }
    }

    /**
     * Launches without the "passwordable" extra, so the screen opens in set-password mode.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        StaticMethod.startActivity(activity, intent);
    }
}
