package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for TUIKit: set-up, login and the new-message listeners, over the local IM stand-in
 * (com.tencent.imsdk.LocalIM). Callbacks run on the Android main thread.
 */
public class TUIKit {
    private static Context sAppContext;
    private static TUIKitConfigs sConfigs = new TUIKitConfigs();
    /** Listeners by the user logged in when they were added (null: whoever is logged in). */
    private static final Map<IMEventListener, String> LISTENERS = new LinkedHashMap<>();

    static {
        LocalIM.addObserver(new LocalIM.Observer() {
            @Override
            public void onMessage(String owner, TIMConversation conversation, TIMMessage msg, boolean isNew) {
                if (owner.equals(msg.getSender())) {
                    return;
                }
                for (Map.Entry<IMEventListener, String> e : new LinkedHashMap<>(LISTENERS).entrySet()) {
                    if (LocalIM.reaches(e.getValue(), owner)) {
                        e.getKey().onNewMessages(Collections.singletonList(msg));
                    }
                }
            }

            @Override
            public void onReset() {
                LISTENERS.clear();
            }
        });
    }

    /** Starts the IM of this app process: nobody logged in, no conversations, no listeners. */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        sConfigs = configs != null ? configs : new TUIKitConfigs();
        LocalIM.reset();
    }

    /** Makes userId the current user. Both values must be non-empty; the sig is not checked. */
    public static void login(String userId, String userSig, final IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            LocalIM.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError("TUIKit", 6017, "userId or userSig is empty");
                }
            });
            return;
        }
        LocalIM.login(userId);
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(null);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.containsKey(listener)) {
            LISTENERS.put(listener, LocalIM.getLoginUser());
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }
}
