/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk): push is a server that can't be had
 * here, so registering does nothing and no token is ever given.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** No push service: nothing is registered. */
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
