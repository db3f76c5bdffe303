/*
 * Shows one membership tier passed in the fragment arguments and starts a WeChat payment for it.
 * initData reads the serialized TitleBean and the city code, fills in the price, the benefit rows
 * and the coin bonus, and keeps the tier id. A tap on the pay button sends a pay-info request
 * through HttpEngine with that id and city code. OpenVipHandler receives the reply, copies the
 * returned payment fields into a PayReq and hands it to the WeChat app. It shows a toast when the
 * server code is non-zero, when the app is missing or when sending fails.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TitleBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.WxPayBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 开通会员
 */

public class OpenVipFragment extends BaseFragment {

    private static String TAG = "OpenVipFragment";

    @BindView(R.id.open_vip_title)
    TextView mVipTitleTv;
    @BindView(R.id.open_vip_iv)
    ImageView mVipIv;
    @BindView(R.id.open_vip_money_tv)
    TextView mVipMoneyTv;
    @BindView(R.id.job_show_layout)
    RelativeLayout mJobShowRl;
    @BindView(R.id.job_show_tv)
    TextView mJobShowTv;
    @BindView(R.id.inter_meet_layout)
    RelativeLayout mInterMeetRl;
    @BindView(R.id.inter_meet_tv)
    TextView mInterMeetTv;
    @BindView(R.id.account_base_layout)
    RelativeLayout mAccountBaseRl;
    @BindView(R.id.account_base_tv)
    TextView mAccountBaseTv;
    @BindView(R.id.job_publish_layout)
    RelativeLayout mJobPublishRl;
    @BindView(R.id.job_publish_tv)
    TextView mJobPublishTv;
    @BindView(R.id.total_money_tv)
    TextView mTotalMoneyTv;
    @BindView(R.id.publish_hot_btn)
    Button mOpenVipBtn;
    @BindView(R.id.give_layout)
    RelativeLayout mGiveRl;
    @BindView(R.id.give_tv)
    TextView mGiveTv;

    /**
     * Tier shown on this screen, read from the "bean" argument; when it is null, every view keeps
     * its layout default.
     */
    private TitleBean bean;
    /**
     * Tier id sent with the pay-info request; it stays 0 when no bean was passed.
     */
    private int id;
    /**
     * Read from the "cityCode" argument and passed unchanged to the pay-info request.
     */
    private String cityCode;
    private HttpEngine httpEngine;
    private OpenVipHandler handler;
    private Unbinder unbinder;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_vip, container, false);
        // initData writes to the bound views, so it has to run after this binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Whoever creates this fragment must supply arguments under the keys "bean" and
        // "cityCode".
        bean = (TitleBean) getArguments().getSerializable("bean");
        cityCode = getArguments().getString("cityCode");
        LogUtil.e(TAG, "initData()->cityCode=" + cityCode);
        LogUtil.e(TAG, "initData()->" + new Gson().toJson(bean));
        httpEngine = HttpEngine.getInstance();
        handler = new OpenVipHandler(this);
        if (bean != null) {
            id = bean.getId();
            mVipTitleTv.setText(bean.getName());
            // Adding the price to an empty string turns it into text, so the CharSequence overload
            // of setText is used rather than the resource-id one.
            mVipMoneyTv.setText("" + bean.getSvipPrice());
            // Only a flag of 1 shows the row; any other value hides it.
            if (bean.getIsTop() == 1) {
                mJobShowRl.setVisibility(View.VISIBLE);
            } else {
                mJobShowRl.setVisibility(View.GONE);

            }
            if (bean.getAutoAttend() == 1) {
                mInterMeetRl.setVisibility(View.VISIBLE);
            } else {
                mInterMeetRl.setVisibility(View.GONE);
            }
            // For example, chatTimes 20 and hotChatTimes 5 give "主动沟通20次/日（含热门职位5次/日）".
            mAccountBaseTv.setText("主动沟通" + bean.getChatTimes() + "次/日（含热门职位" + bean.getHotChatTimes() + "次/日）");
            mJobPublishTv.setText(bean.getMaxLivePosCount() + "个");
            // The coin count and unit are wrapped in a colored font tag. A coin value of 100
            // therefore shows "赠送 100找才点" with the number and unit in blue.
            String content = "赠送<font color='#479DFC'> " + bean.getCoin() + "找才点 </font>";
            mGiveTv.setText(Html.fromHtml(content));
            // The total repeats the same svip price; no discount or sum is calculated.
            mTotalMoneyTv.setText("" + bean.getSvipPrice());
        }
    }

    @OnClick({R.id.publish_hot_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_hot_btn:
                getOpenVipPayInfo();
                break;
        }
    }

    private void getOpenVipPayInfo() {
        // The handler only acts on a reply that arrives under FLAG_GET_OPEN_VIP_PAY_INFO.
        HttpTask task = HttpTaskFactory.getOpenVipPayInfo(id, cityCode, handler);
        httpEngine.execute(task);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and the pay button's listener before the view is destroyed;
        // a second unbind throws IllegalStateException.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Turns the pay-info reply into a payment request, using the fragment that StaticHandler
     * passes to handleMessage.
     */
    private static class OpenVipHandler extends StaticHandler<OpenVipFragment> {

        public OpenVipHandler(OpenVipFragment object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, final OpenVipFragment fragment) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_OPEN_VIP_PAY_INFO:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    // A failed request ends here with no toast.
                    if (data.isSuccess()) {
                        WxPayBean bean = (WxPayBean) data.getObg();
                        // Code 0 means the server prepared the payment; any other code shows the
                        // server's message.
                        if (bean.getCode() == 0) {
                            PayBean bean1 = bean.getData();
                            // Null payment data is ignored without any message.
                            if (bean1 != null) {
                                PayReq req = new PayReq();
                                req.appId = bean1.getAppid();
                                req.partnerId = bean1.getPartnerid();
                                req.prepayId = bean1.getPrepayid();
                                req.packageValue = bean1.getPackageName();
                                req.nonceStr = bean1.getNoncestr();
                                // PayReq holds the timestamp as a String, so the number is
                                // converted here.
                                req.timeStamp = String.valueOf(bean1.getTimestamp());
                                req.sign = bean1.getSign();
                                // The API is created with the appId returned by the server rather
                                // than with a fixed one.
                                IWXAPI api = WXAPIFactory.createWXAPI(fragment.getActivity(), req.appId);
                                if (api.isWXAppInstalled()) {
                                    api.registerApp(req.appId);
                                    // A false return is the only failure reported here; true does
                                    // not carry the result of the payment.
                                    if (!api.sendReq(req)) {
                                        fragment.showToast("支付失败");
                                    }
                                } else {
                                    fragment.showToast("请先安装微信客户端");
                                }
                            }
                        } else {
                            fragment.showToast(bean.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
