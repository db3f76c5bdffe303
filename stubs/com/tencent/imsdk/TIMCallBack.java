package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: result of an operation, called on the main thread.
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
