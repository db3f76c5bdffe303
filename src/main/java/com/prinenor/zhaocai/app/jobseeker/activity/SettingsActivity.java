/*
 * Settings screen for the signed-in user. It shows the phone number and WeChat ID from the
 * application's stored login info, labels the password row for setting or changing a password, and
 * opens screens for notifications, phone, WeChat, password and greeting words. A role-switch row
 * appears only when the screen is launched with type 1; it sends a role change through HttpEngine,
 * and SettingsHandler handles the reply by updating the stored role and opening the next screen.
 * Through EventBus the screen receives phone changes and an event that closes it when type is 1.
 * Logging out clears the login info and posts a TokenInvalidEvent.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.bean.FinishHrMainBean;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePasswordActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePhoneActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangeWxActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.ChangePhone;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.wechat_notification)
    TextView wechatNotification;
    @BindView(R.id.wechat_num)
    TextView wechatNum;
    @BindView(R.id.wechat_notification_layout)
    LinearLayout wechatNotificationLayout;
    @BindView(R.id.modify_phone_layout)
    LinearLayout modifyPhoneLayout;
    @BindView(R.id.bind_wechat_layout)
    LinearLayout bindWechatLayout;
    @BindView(R.id.password_title)
    TextView passwordTitle;
    @BindView(R.id.password_tv)
    TextView passwordTv;
    @BindView(R.id.modify_password_layout)
    LinearLayout modifyPasswordLayout;
    @BindView(R.id.hellow_tv)
    TextView hellowTv;
    @BindView(R.id.hellow_layout)
    LinearLayout hellowLayout;
    @BindView(R.id.login_out_layout)
    LinearLayout mLoginOutLl;
    @BindView(R.id.cut_layout)
    LinearLayout mCutLl;
    /**
     * The divider line, made visible together with the role-switch row.
     */
    @BindView(R.id.cut_line)
    View view;
    /**
     * Launch mode from the "type" extra, -1 when the extra is absent. Only 1 matters here: it
     * shows the switch row and lets FinishHrMainBean close the screen.
     */
    private int type;
    /**
     * Set in onResume from getHasPwd() == 1 and passed to ChangePasswordActivity as the
     * "passwordable" extra.
     */
    boolean passwordable;
    /**
     * Created in initData; it is the reply target for chooseRole requests.
     */
    private SettingsHandler handler;
    private HttpEngine httpEngine;

    @Override
    public void initView() {
        // The layout is set and the views are bound before any of them are read below.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.setting));
        // Registration here is matched by the unregister in onDestroy. If no login info is stored,
        // the phone and WeChat rows keep their layout text.
        EventBus.getDefault().register(this);
        if (ClientApplication.instance().getLoginInfo() != null) {
            String phoneNo = StringUtil.changeMidFourPhoneNum(ClientApplication.instance().getLoginInfo().getPhoneNo());
            phoneNum.setText(phoneNo);
            wechatNum.setText(ClientApplication.instance().getLoginInfo().getWechatNo());
        }
    }

    /**
     * Uses mCutLl and view, which are bound in initView, so it must run after initView. For
     * example, startActivity(activity, 1) stores type 1 and makes both visible; any other value
     * leaves them as the layout sets them.
     */
    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", -1);
        httpEngine = HttpEngine.getInstance();
        handler = new SettingsHandler(this);
        if (type == 1) {
            mCutLl.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reads the login info again on every resume rather than once, so changes other screens make
     * to the stored login info show up here. A getHasPwd of 1 picks the change-password labels and
     * sets passwordable to true; any other value picks the set-password labels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ClientApplication.instance().getLoginInfo() != null) {
            LogUtil.e("TAG", "" + ClientApplication.instance().getLoginInfo().getHasPwd());
            if (ClientApplication.instance().getLoginInfo().getHasPwd() == 1) {
                passwordTitle.setText("修改密码");
                passwordable = true;
                passwordTv.setText("去修改");
            } else {
                passwordTitle.setText("设置密码");
                passwordable = false;
                passwordTv.setText("去设置");
            }

        }
    }

    /**
     * Every clickable row shares this handler and is dispatched by view ID. The two agreement
     * links open in an outside viewer through ACTION_VIEW.
     */
    @OnClick({R.id.back_button, R.id.cut_layout, R.id.wechat_notification_layout, R.id.modify_phone_layout, R.id.bind_wechat_layout,R.id.service_policy_tv,R.id.privacy_agreement_tv,
            R.id.modify_password_layout, R.id.hellow_layout,R.id.login_out_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.wechat_notification_layout:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.modify_phone_layout:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.bind_wechat_layout:
                Intent intent = new Intent(this, ChangeWxActivity.class);
                intent.putExtra(ChangeWxActivity.WEIXIN_PARAM, ClientApplication.instance().getLoginInfo().getWechatNo());
                // Request code 1001 is matched in onActivityResult to show the WeChat ID that
                // comes back.
                startActivityForResult(intent, 1001);
                break;
            case R.id.modify_password_layout:
                Intent intent1 = new Intent(this, ChangePasswordActivity.class);
                intent1.putExtra("passwordable", passwordable);
                startActivity(intent1);
                break;
            case R.id.cut_layout:
                // The role switch only happens after the user confirms; the cancel button passes
                // no listener.
                new CustomDialog.Builder(this)
                        .setMessage("确认切换为求职者角色吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Role 1 is the same value the handler writes into liveRole when
                                // the request succeeds.
                                chooseRole(1);
                            }
                        }).show();
                break;
            case R.id.hellow_layout:
                startActivity(new Intent(this, GreetWordsActivity.class));
                break;
            case R.id.login_out_layout:
                new CustomDialog.Builder(this)
                        .setMessage("确定要退出登录吗？")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Login info is cleared before the event is posted, so subscribers
                                // already see the logged-out state.
                                ClientApplication.instance().setLoginInfo(null);
                                EventBus.getDefault().post(new TokenInvalidEvent("退出登录成功"));
                            }
                        }).show();
                break;
            case R.id.service_policy_tv:
                Uri uri2 = Uri.parse("https://agreements.example/user_agreement.html");
                startActivity(new Intent(Intent.ACTION_VIEW,uri2));
                break;
            case R.id.privacy_agreement_tv:
                Uri uri = Uri.parse("https://agreements.example/privacy_policy.html");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
        }
    }

    /**
     * The request carries handler as its reply target, and the result comes back as a
     * FLAG_CHOOSE_ROLE message in SettingsHandler. handler must exist first, which initData
     * ensures.
     */
    public void chooseRole(int sn) {
        HttpTask httpTask = HttpTaskFactory.chooseRole(sn, handler);
        httpEngine.execute(httpTask);

    }

    /**
     * A static nested class holds no implicit reference to the activity. StaticHandler's
     * handleMessage receives the activity as a parameter instead.
     */
    private static class SettingsHandler extends StaticHandler<SettingsActivity> {

        public SettingsHandler(SettingsActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, SettingsActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // A failed request or a non-zero code does nothing, and this handler shows no
                    // message for it.
                    if (returnData.isSuccess()) {
                        BaseBean loginBean = (BaseBean) returnData.getObg();
                        if (loginBean.getCode() == 0) {
                            // The stored login info gets liveRole 1 and is written back.
                            // isComplete then chooses the next screen: SeekerMainActivity when
                            // complete, PersionInfoActivity otherwise.
                            PersonInfo login = ClientApplication.instance().getLoginInfo();
                            login.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(login);
                            if (login.isComplete()) {
                                StaticMethod.startActivity(activity, new Intent(activity, SeekerMainActivity.class));
                            } else {
                                StaticMethod.startActivity(activity, new Intent(activity, PersionInfoActivity.class));
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Entry point that sets type. For example, type 1 shows the role-switch row and lets
     * FinishHrMainBean close this screen.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("type", type);
        StaticMethod.startActivity(activity, intent);
    }

    /**
     * Runs on the main thread and closes the screen only when it was opened with type 1; for any
     * other type the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishHrMain(FinishHrMainBean bean) {
        if (type == 1) {
            finish();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from request 1001 updates the text, using the "wx" extra.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {

            wechatNum.setText(data.getStringExtra("wx"));
        }
    }

    /**
     * Keeps the phone row current when a ChangePhone event arrives; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPhoneNum(ChangePhone phone) {
        if (phone != null) {
            phoneNum.setText(StringUtil.changeMidFourPhoneNum(phone.getPhone()));
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so EventBus delivers no more events to this
        // activity once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
