/*
 * Stand-in for the vivo push SDK (com.vivo.push): push is a server that can't be had here;
 * turning push on fails with STATE_NO_SERVICE and there is never a regId.
 */
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /** The state given when there is no push service. */
    public static final int STATE_NO_SERVICE = -1;

    private static PushClient sInstance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    /** Nothing to set up without the service. */
    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NO_SERVICE);
        }
    }

    /** Always null: no registration ever succeeds. */
    public String getRegId() {
        return null;
    }
}
