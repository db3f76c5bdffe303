package com.prinenor.zhaocai.app.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.mcssdk.callback.PushCallback;
import com.prinenor.zhaocai.app.utils.LogUtil;

/**
 * OPPO 推送注册回调：a registerID from the OPPO push service becomes the push token handed to the
 * IM SDK. The main screens register with it after creating its notification channel.
 */
public class OPPOPushImpl implements PushCallback {
    private static final String TAG = "OPPOPushImpl";
    private static final String CHANNEL_ID = "zhaocai_push";

    @Override
    public void onRegister(int responseCode, String registerID) {
        LogUtil.i(TAG, "onRegister responseCode: " + responseCode + " registerID: " + registerID);
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    /**
     * From Android O a notification needs a channel; OPPO push posts its messages to this one.
     */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
