package com.tencent.qcloud.tim.uikit.base;

/**
 * Stand-in for TUIKit: result of a TUIKit call, on the main thread.
 */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
