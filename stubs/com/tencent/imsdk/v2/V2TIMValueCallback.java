package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (v2 API): result of a query, called on the main thread.
 */
public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
