/*
 * Lets the user buy a paid promotion for one job by choosing one of two benefit tiers, one of
 * three durations and one of two payment methods, then creating an order and paying for it.
 * initData reads the job id and requests the tier prices. Every HTTP reply comes back through
 * HotJobHandler, which fills the views via setHotJobData, or starts payment once the order is
 * created. onClick writes the selections into powerType, monthType and payType, where zero means
 * nothing is chosen yet. buildHotJob reads them, and the handler reads payType again when the
 * order reply arrives. A PayFinishBean on the event bus, or a successful td payment, closes the
 * screen.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.HotBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishHotBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishOrderBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishSuccessBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.UpdataBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayFinishBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.WxPayBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishHotJobActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.power_one_look_people_tv)
    TextView mOneLookPeopleTv;
    @BindView(R.id.power_one_comm_tv)
    TextView mOneCommTv;
    @BindView(R.id.power_one_month_money_tv)
    TextView mOneMonthMoneyTv;
    @BindView(R.id.power_one_three_money_tv)
    TextView mOneThreeMoneyTv;
    @BindView(R.id.power_one_six_money_tv)
    TextView mOneSixMoneyTv;
    @BindView(R.id.power_one_month_layout)
    RelativeLayout mOneMonthRl;
    @BindView(R.id.power_one_three_month_layout)
    RelativeLayout mOneThreeMonthRl;
    @BindView(R.id.power_one_six_layout)
    RelativeLayout mOneSixRl;
    @BindView(R.id.power_one_selet_iv)
    ImageView mOneSeletIv;
    @BindView(R.id.power_one_three_selet_iv)
    ImageView mOneThreeSeletIv;
    @BindView(R.id.power_one_six_selet_iv)
    ImageView mOneSixSeletIv;
    @BindView(R.id.power_two_look_people_tv)
    TextView mTwoLookPeopleTv;
    @BindView(R.id.power_two_comm_tv)
    TextView mTwoCommTv;
    @BindView(R.id.power_two_money_tv)
    TextView mTwoMoneyTv;
    @BindView(R.id.power_two_three_money_tv)
    TextView mTwoThreeMoneyTv;
    @BindView(R.id.power_two_six_money_tv)
    TextView mTwoSixMoneyTv;
    @BindView(R.id.power_two_one_month_layout)
    RelativeLayout mTwoMonthRl;
    @BindView(R.id.power_two_three_layout)
    RelativeLayout mTwoThreeRl;
    @BindView(R.id.power_two_six_layout)
    RelativeLayout mTwoSixRl;
    @BindView(R.id.power_two_selet_iv)
    ImageView mTwoSeletIv;
    @BindView(R.id.power_two_three_selet_iv)
    ImageView mTwoThreeSeletIv;
    @BindView(R.id.power_two_six_selet_iv)
    ImageView mTwoSixSeletIv;
    @BindView(R.id.total_money_tv)
    TextView mTotalMoneyTv;
    @BindView(R.id.td_pay_layout)
    LinearLayout mTdPayLl;
    @BindView(R.id.wechat_pay_layout)
    LinearLayout mWechatPayLl;
    @BindView(R.id.publish_hot_btn)
    Button mpublishHotBtn;

    private HttpEngine httpEngine;
    private HotJobHandler handler;
    /**
     * Job id taken from the intent extra "id", or -1 when the extra is absent, and sent unchanged
     * with the order request.
     */
    private int id;
    /**
     * Every tier case in onClick sets this together with monthType, so a nonzero monthType means
     * this is nonzero too.
     */
    private int powerType;//权益类型1、2
    private int monthType;//月数类型1、2、3
    /**
     * Stays 0 until a payment layout is tapped; buildHotJob refuses to run while it is 0, and the
     * handler routes the order reply on 1 or 2.
     */
    private int payType;//支付类型1、2
    /**
     * Price of the selected cell, shown in the total view; buildHotJob does not send it, so the
     * server prices the order from powerType and monthType.
     */
    private int money;
    /**
     * Pricing from the server, null until a FLAG_GET_PAY_INFO reply arrives with code 0; every
     * tier case in onClick reads its price from it.
     */
    private HotBean bean;

    /**
     * Registering here pairs with the unregister in onDestroy, so getSuccess can receive events
     * for as long as the screen exists.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_hot_job);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        id=getIntent().getIntExtra("id",-1);
        httpEngine=HttpEngine.getInstance();
        // The handler must exist before getHotJobInfo, because the task is given it as the target
        // for its reply.
        handler=new HotJobHandler(this);
        getHotJobInfo();
    }

    /**
     * Runs on the main thread, so finish is called on the UI thread even if the event was posted
     * from elsewhere; the td success branch posts this event and also calls finish itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSuccess(PayFinishBean bean){
        finish();
    }

    @Override
    public void initEvent() {

    }

    /**
     * The six tier cells work as a single radio group: each case sets both selection fields, reads
     * the matching price from bean and selects exactly one of the six check icons. For example,
     * tapping the second-tier three-month cell gives powerType 2, monthType 2, and money from
     * getThreeMonthPay2().
     */
    @OnClick({R.id.back_button,R.id.power_one_month_layout,R.id.power_one_three_month_layout,R.id.power_one_six_layout,R.id.power_two_one_month_layout,R.id.power_two_three_layout,R.id.power_two_six_layout,R.id.td_pay_layout,R.id.wechat_pay_layout,R.id.publish_hot_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            //第一类权益
            case R.id.power_one_month_layout:
                powerType=1;
                monthType=1;
                money=bean.getOneMonthPay1();
                // Concatenating with an empty string turns the int into text; passing the int to
                // setText directly would be treated as a string resource id.
                mTotalMoneyTv.setText(""+money);
                mOneSeletIv.setSelected(true);
                mOneThreeSeletIv.setSelected(false);
                mOneSixSeletIv.setSelected(false);
                mTwoSeletIv.setSelected(false);
                mTwoThreeSeletIv.setSelected(false);
                mTwoSixSeletIv.setSelected(false);
                break;
            case R.id.power_one_three_month_layout:
                powerType=1;
                monthType=2;
                money=bean.getThreeMonthPay1();
                mTotalMoneyTv.setText(""+money);
                mOneSeletIv.setSelected(false);
                mOneThreeSeletIv.setSelected(true);
                mOneSixSeletIv.setSelected(false);
                mTwoSeletIv.setSelected(false);
                mTwoThreeSeletIv.setSelected(false);
                mTwoSixSeletIv.setSelected(false);
                break;
            case R.id.power_one_six_layout:
                powerType=1;
                monthType=3;
                money=bean.getSixMonthPay1();
                mTotalMoneyTv.setText(""+money);
                mOneSeletIv.setSelected(false);
                mOneThreeSeletIv.setSelected(false);
                mOneSixSeletIv.setSelected(true);
                mTwoSeletIv.setSelected(false);
                mTwoThreeSeletIv.setSelected(false);
                mTwoSixSeletIv.setSelected(false);
                break;
                //第二类权益
            case R.id.power_two_one_month_layout:
                powerType=2;
                monthType=1;
                money=bean.getOneMonthPay2();
                mTotalMoneyTv.setText(""+money);
                mOneSeletIv.setSelected(false);
                mOneThreeSeletIv.setSelected(false);
                mOneSixSeletIv.setSelected(false);
                mTwoSeletIv.setSelected(true);
                mTwoThreeSeletIv.setSelected(false);
                mTwoSixSeletIv.setSelected(false);
                break;
            case R.id.power_two_three_layout:
                powerType=2;
                monthType=2;
                money=bean.getThreeMonthPay2();
                mTotalMoneyTv.setText(""+money);
                mOneSeletIv.setSelected(false);
                mOneThreeSeletIv.setSelected(false);
                mOneSixSeletIv.setSelected(false);
                mTwoSeletIv.setSelected(false);
                mTwoThreeSeletIv.setSelected(true);
                mTwoSixSeletIv.setSelected(false);
                break;
            case R.id.power_two_six_layout:
                powerType=2;
                monthType=3;
                money=bean.getSixMonthPay2();
                mTotalMoneyTv.setText(""+money);
                mOneSeletIv.setSelected(false);
                mOneThreeSeletIv.setSelected(false);
                mOneSixSeletIv.setSelected(false);
                mTwoSeletIv.setSelected(false);
                mTwoThreeSeletIv.setSelected(false);
                mTwoSixSeletIv.setSelected(true);
                break;
            //发布
            case R.id.publish_hot_btn:
                buildHotJob();
                break;
            // The two payment layouts form a separate two-way group, independent of the tier
            // selection.
            case R.id.td_pay_layout:
                payType=1;
                mTdPayLl.setSelected(true);
                mWechatPayLl.setSelected(false);
                break;
            case R.id.wechat_pay_layout:
                payType=2;
                mTdPayLl.setSelected(false);
                mWechatPayLl.setSelected(true);
                break;
        }
    }

    /**
     * Holds the activity through StaticHandler, which passes it to handleMessage as host. Each
     * case expects msg.obj to be an HttpReturnData whose getObg holds the bean type for that flag.
     */
    private static class HotJobHandler extends StaticHandler<PublishHotJobActivity> {

        public HotJobHandler(PublishHotJobActivity host) {
            super(host);
        }

        @Override
        protected void handleMessage(Message msg, PublishHotJobActivity host) {
            switch (msg.what){
                case HttpConstants.FLAG_GET_PAY_INFO:
                    HttpReturnData hotReturnData= (HttpReturnData) msg.obj;
                    // A failed request falls through with no message; a nonzero code is only
                    // logged, so the price views keep their layout text.
                    if(hotReturnData.isSuccess()){
                        PublishHotBean hotBean= (PublishHotBean) hotReturnData.getObg();
                        if(hotBean.getCode()==0){
                            host.setHotJobData(hotBean.getData());
                        }else {
                            LogUtil.e("TAG",hotBean.getMsg());
                        }
                    }
                    break;
                //创建订单
                case HttpConstants.FLAG_BUILD_HOT_JOB:
                    HttpReturnData buildReturnData= (HttpReturnData) msg.obj;
                    if(buildReturnData.isSuccess()){
                        PublishSuccessBean publishBean= (PublishSuccessBean) buildReturnData.getObg();
                        if(publishBean.getCode()==0){
                            PublishOrderBean orderBean=publishBean.getData();
                            // Without order data nothing further happens and the user stays on
                            // this screen.
                            if(orderBean!=null){
                                //start pay
                                if(host.payType==1){
                                    host.tdPayInfo(orderBean.getOrderNo());
                                }else if(host.payType==2){
                                    host.wechatPay(orderBean.getOrderNo());
                                }
                            }else {
                                LogUtil.e("TAG","没有订单号");
                            }
                        }else {
                            host.showToast(publishBean.getMsg());
                        }
                        }

                    break;
                case HttpConstants.FLAG_WECHAT_PAY_INFO:
                    HttpReturnData payReturnData= (HttpReturnData) msg.obj;
                    if(payReturnData.isSuccess()){
                        WxPayBean wxPayBean= (WxPayBean) payReturnData.getObg();
                        if(wxPayBean.getCode()==0){
                            PayBean payBean=wxPayBean.getData();
                            if(payBean!=null){
                                // Copies the server-signed fields into the SDK request; the
                                // timestamp becomes a String because that is the type of the SDK
                                // field.
                                PayReq request = new PayReq();
                                request.appId = payBean.getAppid();
                                request.partnerId = payBean.getPartnerid();
                                request.prepayId= payBean.getPrepayid();
                                request.packageValue = payBean.getPackageName();
                                request.nonceStr= payBean.getNoncestr();
                                request.timeStamp= String.valueOf(payBean.getTimestamp());
                                request.sign= payBean.getSign();
                                // The API object is created with the app id from the reply and
                                // registered before sendReq; if WeChat is not installed, the
                                // request is never sent and a toast is shown.
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(host, request.appId);
                                boolean isPaySupported = iwxapi.isWXAppInstalled();
                                if (isPaySupported) {
                                    iwxapi.registerApp(request.appId);
                                    boolean sendReq = iwxapi.sendReq(request);
                                    if (!sendReq) {
                                        host.showToast("支付失败");
                                    }
                                } else {
                                    host.showToast("请先安装微信客户端");
                                }
                            }
                            // Posted whenever the code is 0, even when payBean is null or the
                            // request was not sent; this screen stays open until a PayFinishBean
                            // arrives.
                            EventBus.getDefault().post(new UpdataBean());
                        }else {
                            host.showToast(wxPayBean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_TD_PAY_INFO:
                    HttpReturnData tdPayReturnData= (HttpReturnData) msg.obj;
                    if(tdPayReturnData.isSuccess()){
                        BaseBean baseBean= (BaseBean) tdPayReturnData.getObg();
                        // On success, both events are posted and the screen closes; the
                        // PayFinishBean also reaches this activity's own getSuccess, which calls
                        // finish a second time.
                        if(baseBean.getCode()==0){
                              host.showToast("支付成功");
                            EventBus.getDefault().post(new UpdataBean());
                            EventBus.getDefault().post(new PayFinishBean());
                            host.finish();
                        }else {
                            host.showToast(baseBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Stores the pricing for onClick and fills both tier columns. Each limit line shows the
     * unlimited text when its type getter returns 1, and otherwise the count getter's number per
     * day: chatType1 2 with chatNum1 20 gives 20 per day.
     */
    private void setHotJobData(HotBean bean){
        this.bean=bean;
        //第一类权益
        if(bean.getChatType1()==1){
            mOneLookPeopleTv.setText("查看人才：无限/日");
        }else {
            mOneLookPeopleTv.setText("查看人才："+bean.getChatNum1()+"人/日");
        }
        if(bean.getViewResumeType1()==1){
            mOneCommTv.setText("主动沟通：无限/日");
        }else {
            mOneCommTv.setText("主动沟通："+bean.getViewResumeNum1()+"人/日");
        }
        // The empty-string prefix forces text, for the same reason as in onClick.
        mOneMonthMoneyTv.setText(""+bean.getOneMonthPay1()+"找才点/职位");
        mOneThreeMoneyTv.setText(""+bean.getThreeMonthPay1()+"找才点/职位");
        mOneSixMoneyTv.setText(""+bean.getSixMonthPay1()+"找才点/职位");

        //第二类权益
        if(bean.getChatType2()==1){
            mTwoLookPeopleTv.setText("查看人才：无限/日");
        }else {
            mTwoLookPeopleTv.setText("查看人才："+bean.getChatNum2()+"人/日");
        }
        if(bean.getViewResumeType2()==1){
            mTwoCommTv.setText("主动沟通：无限/日");
        }else {
            mTwoCommTv.setText("主动沟通："+bean.getViewResumeNum2()+"人/日");
        }
        mTwoMoneyTv.setText(""+bean.getOneMonthPay2()+"找才点/职位");
        mTwoThreeMoneyTv.setText(""+bean.getThreeMonthPay2()+"找才点/职位");
        mTwoSixMoneyTv.setText(""+bean.getSixMonthPay2()+"找才点/职位");
    }
    //获取权益信息
    private void getHotJobInfo(){
        // The reply arrives on handler as FLAG_GET_PAY_INFO.
        HttpTask task=HttpTaskFactory.getHotJobInfo(handler);
        httpEngine.execute(task);
    }

    //创建热门职位订单
    private void buildHotJob(){
        // Either guard returns before any request, so no order is created until both a tier cell
        // and a payment method have been chosen.
        if(monthType==0){
            showToast("请选择权益类型");
            return;
        }
        if(payType==0){
            showToast("请选择支付方式");
            return;
        }
        // The reply arrives as FLAG_BUILD_HOT_JOB, whose order number then drives one of the two
        // payment requests below.
        HttpTask task=HttpTaskFactory.buildHotJob(id,powerType,monthType,handler);
        httpEngine.execute(task);
    }
    //调起支付
    private void tdPayInfo(String orderNo){
        // The reply arrives as FLAG_TD_PAY_INFO; code 0 means payment is complete, and no further
        // client step follows.
        HttpTask task=HttpTaskFactory.tdPayInfo(orderNo,handler);
        httpEngine.execute(task);
    }
    //支付微信
    private void wechatPay(String orderNo){
        // The reply arrives as FLAG_WECHAT_PAY_INFO and carries the signed fields the handler uses
        // to launch WeChat.
        HttpTask task=HttpTaskFactory.wechatPayInfo(orderNo,handler);
        httpEngine.execute(task);
    }
    /**
     * The "id" extra key must match the one read in initData, or the order is sent with -1.
     */
    public static void startActivity(Activity activity,int id){
        Intent intent=new Intent(activity,PublishHotJobActivity.class);
        intent.putExtra("id",id);
        StaticMethod.startActivity(activity,intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps the bus from delivering to an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
