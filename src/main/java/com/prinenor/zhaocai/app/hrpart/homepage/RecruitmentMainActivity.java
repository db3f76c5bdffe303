/*
 * Hosts the recruiter-side home screen: a bottom navigation bar switches among four fragments that
 * are created on first use and then hidden or shown inside one container. At start it posts a
 * FinishSeekMainBean, requests the company user info and prepares vendor push tokens. When the
 * user info arrives, MainHandler stores it on the application and logs in to IM; a later
 * ImPastBean event fetches a fresh IM signature through the same handler. EventBus events can
 * switch to the interview tab, send the user to login on token loss, or close the screen.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

import android.app.Activity;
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
import com.prinenor.zhaocai.app.hrpart.bean.TabCheckBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.thirdpush.OPPOPushImpl;
import com.prinenor.zhaocai.app.thirdpush.ThirdPushTokenMgr;
import com.prinenor.zhaocai.app.utils.IMLoginUtils;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.prinenor.zhaocai.app.view.BottomNavigationView;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘端主页
 */
public class RecruitmentMainActivity extends BaseActivity implements BottomNavigationView.OnTabSelectListener {
    /**
     * Bound by ButterKnife and then assigned again by findViewById in initView, so both paths
     * point at the same view.
     */
    @BindView(R.id.re_navigation_view)
    BottomNavigationView mNavigationView;
    private FragmentManager mFragmentManager;
    private MainHandler handler;
    private HttpEngine httpEngine;
    /**
     * The four tab fragments stay null until their tab is first selected; hideFragments and
     * onTabSelected rely on null meaning not yet added.
     */
    private ReHomeFragment mHomeFragment;
    private ReInterviewFragment mInterviewFragment;
    private ReMessageFragment mMessageFragment;
    private ReMineFragment myselfFragment;

    @Override
    public void initView() {
        setContentView(R.layout.activity_recruitment_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        mNavigationView = findViewById(R.id.re_navigation_view);

        // On Lollipop and later the navigation bar is made opaque with the common background
        // colour; on KitKat only the status bar is made translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setNavigationBarColor(getResources().getColor(R.color.common_bg_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    public void initData() {
        // The engine, handler and fragment manager must be set before the calls below, since
        // onTabSelected uses mFragmentManager and getUserInfo uses both httpEngine and handler.
        httpEngine = HttpEngine.getInstance();
        handler = new MainHandler(this);
        mFragmentManager = getSupportFragmentManager();
        // The listener is attached before the default tab is set, so the selection of tab 1 can
        // reach onTabSelected and build the home fragment.
        mNavigationView.setTabSelectListener(this);
        // 默认展示工作主页
        mNavigationView.setCurrentTab(1);

        // This class has no subscriber for FinishSeekMainBean, so only other registered screens
        // react to it.
        EventBus.getDefault().post(new FinishSeekMainBean());

        // The IM login runs only after this request succeeds; see case HttpConstants.FLAG_COMPANY_INTENT.
        getUserInfo();
        // Runs regardless of whether the user-info request later succeeds.
        prepareThirdPushToken();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onTabSelected(int position) {
        // Each selection is one transaction: hide every existing fragment, then add or show the
        // chosen one. Tab 3 a second time, for example, hides all four and shows the message
        // fragment again on its first title.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            //主页
            case 1:
                showScreen(true);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The first selection adds the fragment to ll_content; later selections only show
                // it, so its views and state survive tab switches.
                if (mHomeFragment == null) {
                    mHomeFragment = new ReHomeFragment();
                    transaction.add(R.id.ll_content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;

            //面试
            case 2:
                showScreen(true);
                // Only the interview tab asks for dark status-bar icons; the other tabs keep a
                // stable full-screen layout.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (mInterviewFragment == null) {
                    mInterviewFragment = new ReInterviewFragment();
                    transaction.add(R.id.ll_content, mInterviewFragment);
                } else {
                    transaction.show(mInterviewFragment);
                }
                break;

            //消息
            case 3:
                showScreen(true);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (mMessageFragment == null) {
                    mMessageFragment = new ReMessageFragment();
                    transaction.add(R.id.ll_content, mMessageFragment);
                } else {
                    transaction.show(mMessageFragment);
                    mMessageFragment.setTitleClick(0);//切换到消息的时候默认显示最新消息
                }
                break;

            //我的
            case 4:
                showScreen(true);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (myselfFragment == null) {
                    myselfFragment = new ReMineFragment();
                    transaction.add(R.id.ll_content, myselfFragment);
                } else {
                    transaction.show(myselfFragment);
                }
                break;
            // Any position outside 1 to 4 leaves every fragment hidden, so the content area is
            // empty.
            default:
                break;
        }

        // Unlike commit, this does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 把所有的Fragment都隐藏掉，以防万一
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each null check skips a tab that has never been opened, because that fragment was never
        // added.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }

        if (mInterviewFragment != null) {
            transaction.hide(mInterviewFragment);
        }

        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }

        if (myselfFragment != null) {
            transaction.hide(myselfFragment);
        }
    }

    //面试引导
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabCheckFuntions(TabCheckBean mTabCheckBean) {
        // Only num == 1 acts. The switch goes through mNavigationView, so the bottom bar and the
        // content stay in step.
        LogUtil.e("HRMainActivity", "tabCheckFuntions-->" + mTabCheckBean.getNum());
        //1为测面试
        if (mTabCheckBean.getNum() == 1) {
            // The switch goes through the navigation view rather than straight to onTabSelected.
            mNavigationView.setCurrentTab(2);//切换到面试tab
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 登录失效，跳转到登录页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenInvalidate(TokenInvalidEvent event) {
        ToastUtil.showLongToast(this, event.message);
        Intent loginIntent = new Intent(RecruitmentMainActivity.this, LoginActivity.class);
        // Together, these two flags clear the existing task, so back from login does not return
        // here.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(loginIntent);

    }

    //im登录失效重新签名
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImSignInvalidate(ImPastBean bean) {
        // Needs ClientApplication's UserDetailBean to have been set by a successful user-info
        // response, since getImSign reads its IM account.
        getImSign();
    }

    /**
     * 结束当前页面
     *
     * @param mFinishHrMainBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishHrMain(FinishHrMainBean mFinishHrMainBean) {
        this.finish();
    }

    /**
     * Receives the HTTP results on the activity's side and routes them by msg.what; other message
     * codes are ignored.
     */
    private static class MainHandler extends StaticHandler<RecruitmentMainActivity> {

        public MainHandler(RecruitmentMainActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, RecruitmentMainActivity activity) {
            switch (msg.what) {
                // 公司用户信息
                case HttpConstants.FLAG_COMPANY_INTENT:
                    HttpReturnData httpReturnData_get = (HttpReturnData) msg.obj;
                    // Failed requests and non-zero codes change nothing; a non-zero code only logs
                    // the server message.
                    if (httpReturnData_get.isSuccess()) {
                        CompanyIntentBean obg = (CompanyIntentBean) httpReturnData_get.getObg();
                        if (obg.getCode() == 0) {
                            UserDetailBean data = obg.getData();
                            ClientApplication.instance().setUserDetailBean(data);
                            //登录IM
                            IMLoginUtils.LoginIM(activity);
                        } else {
                            LogUtil.e("TAG", obg.getMsg());
                        }
                    }
                    break;
                // IM签名
                case HttpConstants.FLAG_GET_IM_SIGN:
                    HttpReturnData httpReturnData_sign = (HttpReturnData) msg.obj;
                    if (httpReturnData_sign.isSuccess()) {
                        ImSignInfoBean signInfoBean = (ImSignInfoBean) httpReturnData_sign.getObg();
                        if (signInfoBean.getCode() == 0) {
                            SignInfoBean data = signInfoBean.getData();
                            // An empty signature leaves the stored user detail as it was and skips
                            // the IM login.
                            if (!TextUtils.isEmpty(data.getImUserSign())) {
                                UserDetailBean userDetailBean = ClientApplication.instance().getUserDetailBean();
                                userDetailBean.setImUserSign(data.getImUserSign());
                                ClientApplication.instance().setUserDetailBean(userDetailBean);
                                //登录IM
                                IMLoginUtils.LoginIM(activity);
                            } else {
                                LogUtil.e("TAG", signInfoBean.getMsg());
                            }
                        } else {
                            LogUtil.e("TAG", signInfoBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        HttpTask mHttpTask_intent = HttpTaskFactory.companyIntent(handler);
        httpEngine.execute(mHttpTask_intent);
    }

    /**
     * IM登录Sign
     */
    private void getImSign() {
        // Throws a NullPointerException if no UserDetailBean has been stored yet.
        HttpTask httpTaskSign = HttpTaskFactory.getImSign(ClientApplication.instance().getUserDetailBean().getImAccount(), handler);
        httpEngine.execute(httpTaskSign);
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * hint.
     */
    private long mLastBackPressTime;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: a press at t shows the hint and stores t; a press at
        // t+1500 exits, while one at t+2500 shows the hint again and restarts the window.
        if (System.currentTimeMillis() - mLastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(),"再按一次退出程序",Toast.LENGTH_SHORT).show();
            mLastBackPressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets other screens open this activity through the shared StaticMethod start path.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RecruitmentMainActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    // 准备各个厂商 push token
    private void prepareThirdPushToken() {
        // 传递 push 到 imsdk，确保 push token 不丢弃
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        // 华为离线推送，提供 pushtoken 数据
        if (IMFunc.isBrandHuawei()) {
            // The Huawei connect and token results are only logged here; this method does not
            // store a Huawei token itself.
            HMSAgent.connect(this, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    LogUtil.e("TAG","huawei push HMS connect end:"+rst);
                }
            });
            getHuaWeiPushToken();
        }
        // vivo离线推送，提供 pushtoken 数据
        if (IMFunc.isBrandVivo()){
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 counts as success; the vivo registration id then becomes the
                    // third-party token and is reported to IM at once.
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        LogUtil.e("TAG","vivopush open vivo push success regId = " + regId);
                        // 获取regId成功，保存为第三方 push token
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        // 通过IM SDK上报 push token
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        LogUtil.e("TAG","vivopush open vivo push fail state = " + state);
                    }
                }
            });
        }

        // OPPO离线推送，提供 pushtoken 数据
        if (PushManager.isSupportPush(this)){
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(this);
            PushManager.getInstance().register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", oppoPush);
        }
    }

    // 获取华为 push token
    private void getHuaWeiPushToken() {
        // Only the return code is logged; any token delivered elsewhere is not handled in this
        // method.
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                LogUtil.e("TAG","huawei push get token result code: "+rtnCode);
            }
        });
    }
}
