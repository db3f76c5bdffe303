/*
 * Collects a name and an id number, has the server check them, and on success starts face
 * authentication with both values and the launch type. The next or right button checks only that
 * both fields are non-empty, then sends the check request. The handler either opens
 * FaceAuthenticationActivity or shows the server's message in a dialog. The switch-role link sends
 * a role-1 request and, on success, leaves for the job-seeker side. The screen is subscribed to
 * the event bus from initView until onDestroy, and posting an AuthFinishBean closes it.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.prinenor.zhaocai.app.hrpart.bean.AuthFinishBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAuthenticationActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.user_authentication_name_et)
    EditText mUserAuthNameEt;
    @BindView(R.id.user_authentication_number_et)
    EditText mUserAuthNumberEt;
    @BindView(R.id.user_auth_next_btn)
    Button mUserAuthNextBtn;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mUserAuthCutTv;
    @BindView(R.id.right_btn)
    TextView mRightBtn;

    /**
     * Read from the intent, with -1 if it is absent. It is only forwarded to face authentication.
     */
    private int type;
    private HttpEngine httpEngine;
    private UserAutheHandler handler;
    /**
     * name and number are saved by next() and read back by the handler when it starts face
     * authentication.
     */
    private String name;
    private String number;

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_authentication);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy, which pairs it with this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", -1);
        mUserAuthCutTv.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setText(getResources().getText(R.string.next));
        httpEngine = HttpEngine.getInstance();
        handler = new UserAutheHandler(this);
    }

    @Override
    public void initEvent() {
        // Returning true marks Done as handled, so the default Done handling is skipped. Other
        // actions return false and keep their default.
        mUserAuthNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        mUserAuthNumberEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Runs on the main thread whenever an AuthFinishBean is posted, and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authFinish(AuthFinishBean eventBusBean) {
        finish();
    }

    @OnClick({R.id.back_button, R.id.user_auth_next_btn, R.id.user_auth_cut_apply_tv, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            // The right button and the next button run the same validation.
            case R.id.right_btn:
            case R.id.user_auth_next_btn:
                next();
                break;
            case R.id.user_auth_cut_apply_tv:
                chooseRole(1);
                break;
        }
    }

    //选择角色
    public void chooseRole(int role) {
        HttpTask task = HttpTaskFactory.chooseRole(role, handler);
        httpEngine.execute(task);
    }

    private void next() {
        // Only emptiness is checked, so a value of spaces passes and goes to the server.
        name = mUserAuthNameEt.getText().toString();
        number = mUserAuthNumberEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(getResources().getString(R.string.please_input_name));
            return;
        }
        if (TextUtils.isEmpty(number)) {
            showToast(getResources().getString(R.string.please_input_number));
            return;
        }
        checkUserNum();
    }

    private void checkUserNum(){
        // The number comes before the name in this call. The handler gets the result as
        // FLAG_CHECK_USERNUM.
        HttpTask task = HttpTaskFactory.checkUserNum(number, name,handler);
        httpEngine.execute(task);
    }

    public static void startActivity(Activity mActivity, int type) {
        Intent intent = new Intent(mActivity, UserAuthenticationActivity.class);
        intent.putExtra("type", type);
        // The screen is started for a result with request code 1000.
        StaticMethod.startActivityForResult(mActivity, intent, 1000);
    }

    @Override
    protected void onDestroy() {
        // The subscriber is removed before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static class UserAutheHandler extends StaticHandler<UserAuthenticationActivity> {

        public UserAutheHandler(UserAuthenticationActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, final UserAuthenticationActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    HttpReturnData chooseData = (HttpReturnData) msg.obj;
                    if (chooseData.isSuccess()) {
                        BaseBean bean = (BaseBean) chooseData.getObg();
                        // A non-zero code ends quietly, with no message and no navigation.
                        if (bean.getCode() == 0) {
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            if (personInfo.isComplete()) {
                                activity.startActivity(new Intent(activity, SeekerMainActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, PersionInfoActivity.class));
                            }
                            activity.finish();
                        }
                    }
                    break;
                //校验用户名和身份证
                case HttpConstants.FLAG_CHECK_USERNUM:
                    HttpReturnData checkData=(HttpReturnData)msg.obj;
                    if(checkData.isSuccess()){
                        BaseBean bean=(BaseBean)checkData.getObg();
                        // Code 0 means the server accepted the pair, and face authentication
                        // starts with the saved name, number and type.
                        if(bean.getCode()==0){
                            activity.showToast("验证成功");
                            FaceAuthenticationActivity.startActivity(activity, activity.name, activity.number,activity.type);
                        }else{
                            //温馨提示
                            final CustomDialog.Builder customDialog = new CustomDialog.Builder(activity);
                            customDialog.setSHowImage(true).setMessage(bean.getMsg())
                                    .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                            // Leaves handleMessage at once, which has the same effect here as the
                            // break below.
                            return;
                        }
                    }
                    break;
            }
        }
    }
}
