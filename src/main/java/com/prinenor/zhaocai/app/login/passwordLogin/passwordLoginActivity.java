/*
 * Password login screen: once the phone number and a non-empty password pass local checks and the
 * protocol flag is set, it sends a login check through HttpEngine with a CodeHandler as the
 * callback. The handler receives the activity from StaticHandler, hides the progress dialog, and
 * on a success code asks for storage permissions. Once they are granted, it stores the returned
 * user info and token in ClientApplication, posts a CloseBean so LoginActivity finishes, and
 * routes to a screen chosen by role and registration progress. Tapping the verification-code link
 * just finishes this screen.
 */
package com.prinenor.zhaocai.app.login.passwordLogin;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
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
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.login.verificationcode.ResultBean;
import com.prinenor.zhaocai.app.utils.ProtocolDialog;
import com.prinenor.zhaocai.app.utils.StringUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*密码登录界面*/
public class passwordLoginActivity  extends BaseActivity {
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.password_edit)
    EditText password_edit;
    @BindView(R.id.next_step)
    Button next_step;
    @BindView(R.id.verification_code_login)
    TextView verificationCodeLogin;

    /**
     * Created in initView and passed with each request, so results come back as messages to
     * handleMessage.
     */
    private CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * Only created in initView when the protocol flag is false; otherwise it stays null until a
     * submit tap creates one.
     */
    ProtocolDialog protocolDialog;
    @Override
    public void initView() {
        // Layout and bindings are set here rather than in onCreate, so this must run before any
        // bound field is used.
        setContentView(R.layout.activity_password_login);
        ButterKnife.bind(this);
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        if(!ClientApplication.protocalStatus){
            protocolDialog=new ProtocolDialog(this);
            protocolDialog.show();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.next_step,R.id.verification_code_login})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.verification_code_login:
                // Finishing returns to the activity below in the back stack rather than starting a
                // new code-login screen.
                finish();;
                break;
            case R.id.next_step:
                if(this.isNullInput()){
                    if(!ClientApplication.protocalStatus){
                        // A fresh dialog is made on each such tap, because initView created one
                        // only if the flag was false at that time.
                        protocolDialog=new ProtocolDialog(this);
                        protocolDialog.show();
                        return;
                    }
                    // Hidden again in CodeHandler when the result message arrives.
                    showProgressDialog();
                    // Phone and password are read as plain strings at tap time; the handler is the
                    // only channel the result comes back on.
                    HttpTask httpTask = HttpTaskFactory.passwordLoginCheck(phone_edit.getText().toString(),password_edit.getText().toString(), handler);
                    httpEngine.execute(httpTask);
                }
                break;
        }
    }

    /**
     * Checks run in order: the phone must pass StringUtil.isMobileNO before the password is
     * examined, so at most one toast is shown. An empty password fails, but a whitespace-only one
     * such as " " passes, since only equality with "" is tested.
     */
    public boolean isNullInput() {
        if (phone_edit.getText() == null || !StringUtil.isMobileNO(phone_edit.getText().toString())) {
            showToast("请输入正确的手机号");
            return false;
        } else {
            if (password_edit.getText() == null || password_edit.getText().toString().equals("")) {
                showToast("请输入密码");
                return false;
            }
        }
        return true;
    }


    private static class CodeHandler extends StaticHandler<passwordLoginActivity> {

        public CodeHandler(passwordLoginActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, passwordLoginActivity activity) {
            // Only FLAG_REQUEST_SUCCESS is handled; any other what value falls through with no
            // action.
            switch (msg.what) {
                // password login check result
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    final HttpReturnData data = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    // Success is checked at two levels: isSuccess on the returned data, then code
                    // 0 in the ResultBean; a nonzero code shows the server's message instead.
                    if (data.isSuccess()) {
                        final ResultBean personInfo = (ResultBean) data.getObg();
                        if (personInfo.getCode() == 0) {
                            // 申请运行时权限
                            AndPermission.with(activity).runtime().permission(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ).onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    ClientApplication.instance().setLoginInfo(personInfo.getData());
                                    ClientApplication.instance().setmToken(personInfo.getData().getToken());
                                    // Posted before navigating so the subscribed LoginActivity
                                    // finishes as well as this screen.
                                    EventBus.getDefault().post(new CloseBean(1));
                                    activity.jumpActivity(personInfo.getData());
                                }
                            }).onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> permissions) {
                                }
                            }).start();
                        } else {
                            activity.showToast(personInfo.getMsg());
                        }
                    } else {
                        activity.showToast("登录失败！");
                    }
                    break;
            }
        }
    }



    /**
     * Reads role and progress from ClientApplication.getLoginInfo, set just before this call,
     * rather than from the loginInfo parameter. liveRole 1 goes to the seeker main screen if the
     * profile is complete and to profile entry if not; 2 goes to the recruitment side; any other
     * value goes to role selection.
     */
    public void jumpActivity(PersonInfo loginInfo){
        if(ClientApplication.instance().getLoginInfo().getLiveRole() == 1){
            if(ClientApplication.instance().getLoginInfo().isComplete()){
                Intent intent = new Intent(this, SeekerMainActivity.class);
                // CLEAR_TASK together with NEW_TASK starts the target in a fresh task and drops
                // every activity already in it, so back does not return to the login screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(this, PersionInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }else if(ClientApplication.instance().getLoginInfo().getLiveRole() == 2){
            // With orgUserState 0 the screen is picked by orgUserNodeId: for example, node 5 with
            // node state 2 opens RecruitmentMainActivity, while node 5 with state 1 opens
            // AuditActivity, passing 1 along. A node id outside 0 to 5 matches no case, so nothing
            // starts and this screen stays open.
            if(ClientApplication.instance().getLoginInfo().getOrgUserState() == 0){
                switch(ClientApplication.instance().getLoginInfo().getOrgUserNodeId()){
                    case 0:
                        UserAuthenticationActivity.startActivity(this, 1);
                        finish();
                        break;
                    case 1:
                        ChooseCompanyActivity.startActivity(this, 1);
                        finish();
                        break;
                    case 2:
                    case 3:
                        CreateNameCardActivity.startActivity(this, 1, "");
                        finish();
                        break;
                    case 4:
                        UpdataCompanyAuthActivity.startActivity(this, 1);
                        finish();
                        break;
                    case 5:
                        if(ClientApplication.instance().getLoginInfo().getOrgUserNodeState() == 2){
                            RecruitmentMainActivity.startActivity(this);
                            finish();
                        }else{
                            AuditActivity.startActivity(this, 1, ClientApplication.instance().getLoginInfo().getOrgUserNodeState());
                            finish();
                        }
                        break;
                }
            }else{
                RecruitmentMainActivity.startActivity(this);
                finish();
            }
        }else{
            startActivity(new Intent(this,SelectRolesActivity.class));
            finish();

        }

    }

}
