/*
 * Forwards info and error logs unchanged to LogUtil, so IM screens share the app's logging.
 */
package com.prinenor.zhaocai.app.tencentIM.utils;

import com.prinenor.zhaocai.app.utils.LogUtil;

/**
 * IM 相关页面的日志，交给 LogUtil。
 */
public class DemoLog {

    public static void i(String tag, String msg) {
        LogUtil.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }
}
