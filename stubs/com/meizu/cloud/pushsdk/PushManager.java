/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk): push is a server that can't be had
 * here, so registering does nothing.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {

    /** No push service: nothing is registered. */
    public static void register(Context context, String appId, String appKey) {
    }
}
