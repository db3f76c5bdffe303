/*
 * Handler base that holds its owner only through a weak reference, so queued messages do not keep
 * the owner alive. After the owner is collected, incoming messages are logged and dropped.
 */
package com.prinenor.zhaocai.app.application;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public class StaticHandler<T> extends Handler {
    private static final String TAG = "StaticHandler";
    protected WeakReference<T> ref;

    public StaticHandler(T t){
        ref = new WeakReference<>(t);
    }

    /**
     * Hook for subclasses to override; it is called only with a non-null owner.
     */
    protected void handleMessage(Message msg, T t)
    {
    }

    @Override
    public void handleMessage(Message msg) {
        T t = ref.get();
        if(t==null) {
            Log.w(TAG, "ref.get is null");
            return;
        }

        handleMessage(msg, t);
        super.handleMessage(msg);
    }

}
