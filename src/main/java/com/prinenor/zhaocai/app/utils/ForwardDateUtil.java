package com.prinenor.zhaocai.app.utils;

import java.util.Calendar;

/**
 * 以当前时间为基准前后推算年份
 */
public class ForwardDateUtil {

    /**
     * Now moved by the given number of years (negative goes back), in epoch milliseconds. For
     * example -3 gives this moment three years ago.
     */
    public static long getForwardMethod(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar.getTimeInMillis();
    }
}
