/*
 * Lets the user top up a balance. The user types an amount, the screen requests a payment order
 * from the server, and the returned order data goes to the WeChat SDK, which opens the WeChat app
 * to pay. The current balance arrives as an intent extra and is only displayed. Only a positive
 * typed amount starts the HTTP task, and its result comes back to BalanceHandler on the message
 * queue. The screen closes when a PayFinishBean is posted on EventBus, so the registration in
 * initView and the unregistration in onDestroy must stay paired.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayFinishBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.WxPayBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义充值页
 */
public class BalanceActivity extends BaseActivity {


    @BindView(R.id.balance_back)
    ImageView mBackIv;
    @BindView(R.id.balance_num_tv)
    TextView mBalanceNumTv;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    @BindView(R.id.balance_et)
    EditText mBalanceEt;

    /**
     * Balance passed in by the caller. It is -1 when the extra is absent, and that value is
     * displayed as it is.
     */
    private double balanceNum;
    /**
     * Receives the HTTP result. It is created in initData, so getPayInfo must not run before
     * initData has run.
     */
    private BalanceHandler handler;
    private HttpEngine httpEngine;

    @Override
    public void initView() {
        setContentView(R.layout.activity_balance);
        // Binding must follow setContentView, because the bound fields are used from initData
        // onward.
        ButterKnife.bind(this);
        //注册
        EventBus.getDefault().register(this);
        showScreen(true);
        //内容延伸到状态栏下方
        Window window = getWindow();
        // Content is laid out as if the status bar were hidden, with stable insets, so the layout
        // itself must leave room at the top.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //导航栏颜色也可以正常设置
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the setNavigationBarColor call
            // below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(getResources().getColor(R.color.common_bg_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    public void initData() {
        balanceNum = getIntent().getDoubleExtra("balance", -1);
        // String concatenation goes through Double.toString, so a balance of 100 shows as "100.0"
        // and a missing extra shows "-1.0".
        mBalanceNumTv.setText(balanceNum + "");
        httpEngine = HttpEngine.getInstance();
        handler = new BalanceHandler(this);
    }

    @Override
    public void initEvent() {

    }

    //收到支付完成事件后关闭界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(PayFinishBean payFinishBean) {
        // The subscription runs on the main thread, so finish() is called on the UI thread
        // whatever thread posted the event.
        finish();
    }

    private void getPayInfo(double num) {
        // The dialog shown here is hidden by BalanceHandler when the FLAG_GET_PAY_INFO reply
        // arrives.
        showCircleDialog();
        HttpTask payTask = HttpTaskFactory.getPayInfo(num, handler);
        httpEngine.execute(payTask);
    }

    @OnClick({R.id.balance_back, R.id.pay_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.balance_back:
                finish();
                break;
            case R.id.pay_btn:
                double num;
                try {
                    // Double.valueOf trims surrounding whitespace and accepts forms such as "1e2".
                    // Empty or unparsable text throws and falls back to 0, which the check below
                    // rejects.
                    num = Double.valueOf(mBalanceEt.getText().toString());
                } catch (NumberFormatException e) {
                    num = 0;
                }
                // Inputs such as "0", "-3", "", "abc" or "NaN" fail this test and only show the
                // toast. NaN fails because NaN > 0 is false. An input of "20" sends 20.0.
                if (num > 0) {
                    getPayInfo(num);
                } else {
                    showToast("请输入大于0的数字");
                }
                break;
        }
    }

    /**
     * Entry point for callers. The balance is read back in initData under the same "balance" key.
     */
    public static void startActivity(Activity activity, double balance) {
        Intent intent = new Intent(activity, BalanceActivity.class);
        intent.putExtra("balance", balance);
        StaticMethod.startActivity(activity, intent);
    }

    /**
     * Static, so it holds no implicit reference to the outer activity. StaticHandler supplies the
     * activity to handleMessage.
     */
    private static class BalanceHandler extends StaticHandler<BalanceActivity> {

        public BalanceHandler(BalanceActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, BalanceActivity activity) {
            //充值下单结果
            if (msg.what == HttpConstants.FLAG_GET_PAY_INFO) {
                // The dialog is hidden before the result is inspected, so it is dismissed whether
                // the request succeeded or failed.
                activity.hideCircleDialog();
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                if (httpReturnData.isSuccess()) {
                    // The cast assumes the pay-info task returns a WxPayBean. A code of 0 means
                    // the server created the order.
                    WxPayBean wxPayBean = (WxPayBean) httpReturnData.getObg();
                    if (wxPayBean.getCode() == 0) {
                        PayBean payBean = wxPayBean.getData();
                        if (payBean != null) {
                            // Copies the server-supplied order fields into the SDK request. The
                            // timestamp is concatenated into a String because PayReq.timeStamp is
                            // text.
                            PayReq request = new PayReq();
                            request.appId = payBean.getAppid();
                            request.partnerId = payBean.getPartnerid();
                            request.prepayId = payBean.getPrepayid();
                            request.packageValue = payBean.getPackageName();
                            request.nonceStr = payBean.getNoncestr();
                            request.timeStamp = payBean.getTimestamp() + "";
                            request.sign = payBean.getSign();
                            IWXAPI api = WXAPIFactory.createWXAPI(activity, request.appId);
                            // Without the WeChat app installed the request cannot be delivered, so
                            // the user is asked to install it instead.
                            boolean wxAppInstalled = api.isWXAppInstalled();
                            if (wxAppInstalled) {
                                // The app id is registered before sendReq, as the SDK requires.
                                api.registerApp(request.appId);
                                // False means the request never reached WeChat. The payment
                                // outcome is not known here, and the screen closes only when a
                                // PayFinishBean event arrives.
                                boolean start = api.sendReq(request);
                                if (!start) {
                                    activity.showToast("支付失败");
                                }
                            } else {
                                activity.showToast("请先安装微信客户端");
                            }
                        }

                    } else {
                        // A non-zero code shows the server's message and keeps the screen open for
                        // another try.
                        activity.showToast(wxPayBean.getMsg());
                    }

                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
