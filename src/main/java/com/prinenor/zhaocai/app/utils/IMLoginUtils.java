/*
 * Logs the current user in to the TUIKit instant-messaging service with credentials taken from the
 * ClientApplication singleton, then reacts to the asynchronous result. The account and signature
 * come from the stored PersonInfo when its live role is 1, and from the user detail bean
 * otherwise. A failure is posted as an ImPastBean event on the default EventBus. A success makes
 * sure CallService is running and records auto_login in the "userInfo" preferences.
 */
package com.prinenor.zhaocai.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.blankj.utilcode.util.ServiceUtils;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.bean.ImPastBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.service.CallService;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.greenrobot.eventbus.EventBus;

public class IMLoginUtils {
    public static void LoginIM(final Context context) {
        final SharedPreferences shareInfo = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        boolean isAutoLogin = shareInfo.getBoolean("auto_login", false);
        // Both stay null when there is no login info, or when the role is not 1 and no user detail
        // bean is set; TUIKit.login is still called with them.
        String imAccount = null;
        String userSign = null;

        if (ClientApplication.instance().getLoginInfo() != null) {
            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
            if (personInfo != null) {
                if (personInfo.getLiveRole() == 1) {
                    imAccount = personInfo.getImAccount();
                    userSign = personInfo.getImUserSign();
                } else {
                    if (ClientApplication.instance().getUserDetailBean() != null) {
                        imAccount = ClientApplication.instance().getUserDetailBean().getImAccount();
                        userSign = ClientApplication.instance().getUserDetailBean().getImUserSign();
                    }
                }
                LogUtil.e("TAG", "imAccount=>" + imAccount);
            } else {
                LogUtil.e("TAG", "登录失败");
            }
        }
        // The result arrives later through this callback, which is why context and shareInfo are
        // declared final.
        TUIKit.login(imAccount, userSign, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Log.e("TAG", "im登录失败=>" + errCode);
                EventBus.getDefault().post(new ImPastBean());
            }

            @Override
            public void onSuccess(Object data) {
                // Starting only when the service is not already running keeps repeated logins from
                // sending CallService another start request.
                if (!ServiceUtils.isServiceRunning(CallService.class)) {
                    Intent intent = new Intent(context, CallService.class);
                    context.startService(intent);
                }
                SharedPreferences.Editor editor = shareInfo.edit();
                editor.putBoolean("auto_login", true);
                // commit writes synchronously on the calling thread, so the flag is stored by the
                // time this returns.
                editor.commit();
                Log.e("TAG", "im登录成功");
            }
        });
    }
}
