/*
 * Stand-in for the OPPO push SDK (com.heytap.mcssdk): push is a server that can't be had here;
 * push is not supported and registering fails with ERROR_NOT_SUPPORTED.
 */
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {
    /** The code given to onRegister when there is no push service. */
    public static final int ERROR_NOT_SUPPORTED = -1;

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** False: there is no OPPO push service. */
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) {
            callback.onRegister(ERROR_NOT_SUPPORTED, null);
        }
    }
}
