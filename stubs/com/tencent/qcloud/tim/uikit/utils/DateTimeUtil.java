package com.tencent.qcloud.tim.uikit.utils;

import java.util.Locale;

/**
 * Stand-in for TUIKit: time formatting.
 */
public class DateTimeUtil {

    /** A duration as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
