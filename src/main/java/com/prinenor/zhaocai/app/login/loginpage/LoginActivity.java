/*
 * Phone-number entry screen for login: it checks the typed number, requires the protocol flag in
 * ClientApplication before moving on, and then passes the number to the verification-code screen.
 * Another tap target switches to password login, and two others open the privacy and service
 * documents in an external viewer. The activity registers with the default EventBus in onCreate
 * and unregisters in onDestroy, so a CloseBean posted elsewhere, such as after a successful
 * password login, can finish it.
 */
package com.prinenor.zhaocai.app.login.loginpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.login.passwordLogin.passwordLoginActivity;
import com.prinenor.zhaocai.app.login.verificationcode.VerificationCodeInputActivity;
import com.prinenor.zhaocai.app.utils.ProtocolDialog;
import com.prinenor.zhaocai.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.password_login_layout)
    TextView passwordLoginLayout;
    /**
     * Created once in onCreate and reused for every later show, so it is non-null by the time any
     * click arrives.
     */
    ProtocolDialog protocolDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must pair with the unregister in onDestroy; EventBus rejects a second register of the
        // same subscriber instance.
        EventBus.getDefault().register(this);
        protocolDialog=new ProtocolDialog(this);
        // The dialog is shown on creation while ClientApplication.protocalStatus is false.
        // The next-step click shows the same instance again while that flag is false.
        if(!ClientApplication.protocalStatus){
            protocolDialog.show();
        }
    }

    @OnClick({R.id.next_step,R.id.password_login_layout,R.id.go_privacy_agreement,R.id.go_service_policy})
    public void onClick(View v){
        Intent intent;
        Uri uri;
        switch (v.getId()){
            case R.id.next_step:
                // A failed check has already shown a toast inside isNullInput, so this branch just
                // falls through to break.
                if(this.isNullInput()){
                    if(!ClientApplication.protocalStatus){
                        protocolDialog.show();
                        return ;
                    }
                    intent=new Intent(LoginActivity.this, VerificationCodeInputActivity.class);
                    // The number travels under the key userphone; the receiving screen must read
                    // the same key.
                    intent.putExtra("userphone",phoneEdit.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.password_login_layout:
                intent=new Intent(LoginActivity.this, passwordLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.go_privacy_agreement:
                uri = Uri.parse("https://www.app.example/privacy_policy.html");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.go_service_policy:
                uri = Uri.parse("https://www.app.example/user_agreement.html");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }

    /**
     * Returns true only when the text passes StringUtil.isMobileNO; on false it has already shown
     * the error toast, so callers need not show one.
     */
    public boolean isNullInput(){
        if(phoneEdit.getText()==null|| !StringUtil.isMobileNO(phoneEdit.getText().toString())){
            showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(CloseBean closeBean){
        // Any non-null CloseBean finishes the screen and its payload is not read; ThreadMode.MAIN
        // makes finish run on the UI thread even when the event is posted from another thread.
        if(closeBean!=null) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       EventBus.getDefault().unregister(this);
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
}
