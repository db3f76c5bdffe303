/*
 * Hosts the job seeker's four bottom tabs; each tab's fragment is created on first selection and
 * afterwards hidden or shown, so its state survives tab changes. At start it asks for the user
 * detail. MainHandler copies the IM signature, account, app id and name from that reply into the
 * stored login info and logs into IM, and a later ImPastBean event refreshes only the signature.
 * EventBus subscriptions, registered in initView and dropped in onDestroy, also send an invalid
 * token to the login screen and let a FinishSeekMainBean close this screen. Push registration for
 * the device's vendor also starts from initData.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.mcssdk.PushManager;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.bean.FinishHrMainBean;
import com.prinenor.zhaocai.app.hrpart.bean.FinishSeekMainBean;
import com.prinenor.zhaocai.app.hrpart.bean.ImPastBean;
import com.prinenor.zhaocai.app.hrpart.bean.ImSignInfoBean;
import com.prinenor.zhaocai.app.hrpart.bean.SignInfoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.fragment.SeekerHomeFragment;
import com.prinenor.zhaocai.app.jobseeker.fragment.SeekerInterviewFragment;
import com.prinenor.zhaocai.app.jobseeker.fragment.SeekerMessageFragment;
import com.prinenor.zhaocai.app.jobseeker.fragment.SeekerMineFragment;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfoBean;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.thirdpush.OPPOPushImpl;
import com.prinenor.zhaocai.app.thirdpush.ThirdPushTokenMgr;
import com.prinenor.zhaocai.app.utils.IMLoginUtils;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.view.BottomNavigationView;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeekerMainActivity extends BaseActivity implements BottomNavigationView.OnTabSelectListener {
    @BindView(R.id.re_navigation_view)
    BottomNavigationView mNavigationView;
    private FragmentManager mFragmentManager;
    private SeekerHomeFragment seekerHomeFragment;
    private SeekerInterviewFragment seekerInterviewFragment;
    private SeekerMessageFragment seekerMessageFragment;
    private SeekerMineFragment seekerMineFragment;

    private HttpEngine httpEngine;
    private MainHandler handler;
    /**
     * Zero until the first back press, so that press always shows the hint.
     */
    private long mLastBackPressTime; // 上次按返回键的时间

    @Override
    public void initView() {
        setContentView(R.layout.activity_seeker_main);
        // Registered before any event is posted so the subscribers below are live; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        mNavigationView = (BottomNavigationView) findViewById(R.id.re_navigation_view);
        // Announces this screen to subscribers of FinishHrMainBean; this class itself listens for
        // FinishSeekMainBean instead.
        EventBus.getDefault().post(new FinishHrMainBean());



        showOhterScreen = true;
        // From API 21 a navigation bar colour only shows once translucency is cleared and the
        // window draws system bar backgrounds. API 19 and 20 lack setNavigationBarColor, so the
        // status bar is made translucent instead.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setNavigationBarColor(getResources().getColor(R.color.common_bg_color));

        } else if (Build.VERSION.SDK_INT >= 19) {

            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();

            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }
    }
    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new MainHandler(this);


        // The fragment manager and the handler are set before the listener and the first tab,
        // since onTabSelected commits a transaction on mFragmentManager and getData passes
        // handler.
        mFragmentManager = getSupportFragmentManager();
        mNavigationView.setTabSelectListener(this);
        // Tab positions run from 1 to 4, and 1 is the home fragment.
        mNavigationView.setCurrentTab(1);
        getData();
        prepareThirdPushToken();

    }
    @Override
    public void initEvent() {
        showScreen(true);
    }

    @Override
    public void onTabSelected(int position) {
        // Hides every fragment already added, then adds or shows only the chosen one in the same
        // transaction. Showing the message tab again also resets it to its first child tab.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 1:
                showScreen(true);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (seekerHomeFragment == null) {
                    seekerHomeFragment = new SeekerHomeFragment();
                    transaction.add(R.id.ll_content, seekerHomeFragment);
                } else {
                    transaction.show(seekerHomeFragment);
                }
                break;
            case 2:
                showScreen(true);
                // Only the interview tab asks for a light status bar, meaning dark status icons,
                // and it omits LAYOUT_STABLE.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (seekerInterviewFragment == null) {
                    seekerInterviewFragment = new SeekerInterviewFragment();
                    transaction.add(R.id.ll_content, seekerInterviewFragment);
                } else {
                    transaction.show(seekerInterviewFragment);
                }
                break;
            case 3:
                showScreen(true);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (seekerMessageFragment == null) {
                    seekerMessageFragment = new SeekerMessageFragment();
                    transaction.add(R.id.ll_content, seekerMessageFragment);
                } else {
                    transaction.show(seekerMessageFragment);
                    seekerMessageFragment.changeChildTabSelected(0);
                }
                break;
            case 4:
                showScreen(true);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (seekerMineFragment == null) {
                    seekerMineFragment = new SeekerMineFragment();
                    transaction.add(R.id.ll_content, seekerMineFragment);
                } else {
                    transaction.show(seekerMineFragment);
                }
                break;

        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        transaction.commitAllowingStateLoss();

    }

    private void hideFragments(FragmentTransaction transaction) {
        if (seekerHomeFragment != null) {
            transaction.hide(seekerHomeFragment);
        }
        if (seekerInterviewFragment != null) {
            transaction.hide(seekerInterviewFragment);
        }
        if (seekerMessageFragment != null) {
            transaction.hide(seekerMessageFragment);
        }
        if (seekerMineFragment != null) {
            transaction.hide(seekerMineFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. A press at 10,000 ms shows the hint and records the
        // time; one at 11,500 ms is 1,500 later and ends the process, while one at 12,500 ms would
        // show the hint again.
        if ((System.currentTimeMillis() - mLastBackPressTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mLastBackPressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
            finish();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidate(TokenInvalidEvent evt) {
        showToast(evt.message);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task so the login screen becomes its only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImSignInvalidate(ImPastBean evt) {
        // Runs when the IM signature is reported out of date; see getImSign.
        getImSign();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishHrMain(FinishSeekMainBean evt) {
        SeekerMainActivity.this.finish();
    }

    private static class MainHandler extends StaticHandler<SeekerMainActivity> {

        public MainHandler(SeekerMainActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, final SeekerMainActivity object) {
            HttpReturnData data;
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    data = (HttpReturnData) msg.obj;

                        if (data.isSuccess()) {
                            MineInfoBean bean = (MineInfoBean) data.getObg();
                            int code = bean.getCode();
                            if (code == 0) {
                                MineInfo mineInfo = bean.getData();
                                if (!TextUtils.isEmpty(mineInfo.getImUserSign())) {
                                    // The updated login info is stored back before
                                    // IMLoginUtils.LoginIM runs.
                                    PersonInfo aa =
                                            ClientApplication.instance().getLoginInfo();
                                    aa.setImUserSign(mineInfo.getImUserSign());
                                    aa.setImAccount(mineInfo.getImAccount());
                                    aa.setImSdkAppId(mineInfo.getImSdkAppId());
                                    // The name saved on the profile since the login, for the
                                    // chat cards that carry it.
                                    aa.setRealName(mineInfo.getRealName());
                                    ClientApplication.instance().setLoginInfo(aa);
                                    IMLoginUtils.LoginIM(object);
                                }else {
                                    LogUtil.e("TAG",bean.getMsg());
                                }
                            } else {
                                LogUtil.e("TAG",bean.getMsg());
                            }
                        }
                    break;
                case HttpConstants.FLAG_GET_IM_SIGN:
                    data = (HttpReturnData) msg.obj;

                    if (data.isSuccess()) {
                        ImSignInfoBean bean = (ImSignInfoBean) data.getObg();
                        int code = bean.getCode();
                        if (code == 0) {
                            // This reply carries only a new signature; the account and app id stay
                            // as stored.
                            SignInfoBean signInfoBean = bean.getData();
                            if (!TextUtils.isEmpty(signInfoBean.getImUserSign())) {
                                PersonInfo aa =
                                        ClientApplication.instance().getLoginInfo();
                                aa.setImUserSign(signInfoBean.getImUserSign());
                                ClientApplication.instance().setLoginInfo(aa);
                                IMLoginUtils.LoginIM(object);
                            }else {
                                LogUtil.e("TAG",bean.getMsg());
                            }
                        } else {
                            LogUtil.e("TAG",bean.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    private void getImSign() {
        // Skips the request when no IM account is stored. A successful reply goes through the
        // FLAG_GET_IM_SIGN branch of MainHandler, which updates only the signature.
        if (ClientApplication.instance().getLoginInfo().getImAccount()!=null){
            HttpTask httpTask = HttpTaskFactory.getImSign(ClientApplication.instance().getLoginInfo().getImAccount(),handler);
            httpEngine.execute(httpTask);
        }

    }
    public void getData(){
        // MainHandler's FLAG_REQUEST_SUCCESS branch reads this reply as a MineInfoBean.
        HttpTask httpTask = HttpTaskFactory.getUserDetail(handler);
        httpEngine.execute(httpTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep holding and
        // delivering to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * IM绑定第三方推送获取Token
     */
    private void prepareThirdPushToken() {
        // Called once up front with whatever token is already held, and again from the PushClient
        // callback after a new regId is stored.
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        // The vendor checks are separate ifs, so more than one branch can run on a device that
        // matches several.
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    LogUtil.e("TAG", "huawei push HMS connect end:" + rst);
                }
            });

            // Requested right after connect is called rather than from onConnect, so the token
            // request does not wait for the connect result.
            getHuaWeiPushToken();
        }
        if (IMFunc.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // 0代表成功
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtil.e("TAG", "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();// Vivo 通过 regId 进行推送
                    } else {
                        LogUtil.e("TAG", "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        }
        // This check stands apart from the brand checks above; the notification channel is set up
        // on the callback object before register is called.
        if (PushManager.isSupportPush(this)) {
            //注册普通推送
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            PushManager.getInstance().register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", oppoPush);
        }
    }
    /**
     * 向华为侧请求 Token
     */
    private void getHuaWeiPushToken() {
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                // Only the result code is logged here; the token itself is not passed to this
                // callback.
                LogUtil.e("TAG", "huawei push get token result code: " + rtnCode);
            }
        });
    }

}
