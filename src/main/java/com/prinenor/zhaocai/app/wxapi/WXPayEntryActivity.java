/*
 * Receives WeChat's pay result and turns a success into a PayFinishBean event on the default
 * EventBus. onCreate and onNewIntent both pass the incoming intent to the SDK with this activity
 * as handler and then finish, so the screen never stays open.
 */
package com.prinenor.zhaocai.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinenor.zhaocai.app.application.Constants;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayFinishBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调：支付成功时发出 PayFinishBean，等待它的支付页面随之关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.PAY_APPID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest result.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a pay-type response with ERR_OK posts. Cancelled or failed payments, and other
        // response types, post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PayFinishBean());
        }
    }
}
