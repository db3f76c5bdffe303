package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.imsdk.LocalIM;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Stand-in for TUIKit: short toasts on the main thread.
 */
public class ToastUtil {

    public static void toastShortMessage(final String message) {
        LocalIM.post(new Runnable() {
            @Override
            public void run() {
                if (TUIKit.getAppContext() != null) {
                    Toast.makeText(TUIKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
