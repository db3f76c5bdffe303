package com.prinenor.zhaocai.app.thirdpush;

import android.text.TextUtils;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

/**
 * 厂商推送 token 管理：keeps the token a vendor push service gave (vivo regId, OPPO registerID)
 * and hands it to the IM SDK, which needs it for offline message pushes.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";

    /**
     * 各厂商推送证书在 IM 控制台的 ID，与 ClientApplication 里各厂商的 APP_ID/APP_KEY 一样按实际填写。
     */
    private static final long XM_PUSH_BUZID = 0;
    private static final long HW_PUSH_BUZID = 0;
    private static final long MZ_PUSH_BUZID = 0;
    private static final long VIVO_PUSH_BUZID = 0;
    private static final long OPPO_PUSH_BUZID = 0;

    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setThirdPushToken(String thirdPushToken) {
        this.mThirdPushToken = thirdPushToken;
    }

    /**
     * Does nothing until a vendor has given a token.
     */
    public void setPushTokenToTIM() {
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            LogUtil.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(getBussid(), token);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e(TAG, "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "setOfflinePushToken success");
            }
        });
    }

    /**
     * Same vendor order as the push registration in ClientApplication.
     */
    private long getBussid() {
        if (IMFunc.isBrandXiaoMi()) {
            return XM_PUSH_BUZID;
        } else if (IMFunc.isBrandHuawei()) {
            return HW_PUSH_BUZID;
        } else if (MzSystemUtils.isBrandMeizu(ClientApplication.instance())) {
            return MZ_PUSH_BUZID;
        } else if (IMFunc.isBrandVivo()) {
            return VIVO_PUSH_BUZID;
        }
        return OPPO_PUSH_BUZID;
    }
}
