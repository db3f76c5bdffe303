package com.tencent.imsdk.ext.message;

import java.util.List;

/**
 * Stand-in for Tencent IM: hears read receipts, on the main thread.
 */
public interface TIMMessageReceiptListener {
    void onRecvReceipt(List<TIMMessageReceipt> receipts);
}
