package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Tencent IM: the v1 entry point over LocalIM, for the logged-in user.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** User configs by the user logged in when they were set (null: whoever is logged in). */
    private final Map<String, TIMUserConfig> mConfigs = new HashMap<>();
    /** Kept only: no offline push is sent from this machine. */
    private TIMOfflinePushToken mPushToken;

    private TIMManager() {
        LocalIM.addObserver(new LocalIM.Observer() {
            @Override
            public void onReceipt(String owner, TIMMessageReceipt receipt) {
                for (Map.Entry<String, TIMUserConfig> e : new HashMap<>(mConfigs).entrySet()) {
                    TIMUserConfig config = e.getValue();
                    if (LocalIM.reaches(e.getKey(), owner) && config.isReadReceiptEnabled()
                            && config.getMessageReceiptListener() != null) {
                        config.getMessageReceiptListener().onRecvReceipt(Collections.singletonList(receipt));
                    }
                }
            }

            @Override
            public void onReset() {
                mConfigs.clear();
            }
        });
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Applies the config (read receipts) to the user logged in now. */
    public void setUserConfig(TIMUserConfig config) {
        mConfigs.put(LocalIM.getLoginUser(), config);
    }

    /** The logged-in user's conversations, latest first; empty when nobody is logged in. */
    public List<TIMConversation> getConversationList() {
        return LocalIM.getConversations(LocalIM.getLoginUser());
    }

    /** Removes the logged-in user's conversation with peer; false when nobody is logged in. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        String user = LocalIM.getLoginUser();
        if (user == null || type != TIMConversationType.C2C || TextUtils.isEmpty(peer)) {
            return false;
        }
        LocalIM.delete(user, peer);
        return true;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        mPushToken = token;
        succeed(callBack);
    }

    public void doForeground(final TIMCallBack callBack) {
        LocalIM.setForeground(true);
        succeed(callBack);
    }

    /** While in the background, messages arriving in an open chat stay unread. */
    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        LocalIM.setForeground(false);
        succeed(callBack);
    }

    private static void succeed(final TIMCallBack callBack) {
        if (callBack == null) {
            return;
        }
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        });
    }
}
