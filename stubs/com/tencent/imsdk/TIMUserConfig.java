/*
 * Holds read-receipt settings that TIMManager checks when a receipt arrives.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;

/**
 * Stand-in for Tencent IM: per-user settings, applied with TIMManager.setUserConfig.
 */
public class TIMUserConfig {
    private boolean readReceiptEnabled;
    private TIMMessageReceiptListener receiptListener;

    public void setReadReceiptEnabled(boolean enabled) {
        readReceiptEnabled = enabled;
    }

    public boolean isReadReceiptEnabled() {
        return readReceiptEnabled;
    }

    public void setMessageReceiptListener(TIMMessageReceiptListener listener) {
        receiptListener = listener;
    }

    public TIMMessageReceiptListener getMessageReceiptListener() {
        return receiptListener;
    }
}
