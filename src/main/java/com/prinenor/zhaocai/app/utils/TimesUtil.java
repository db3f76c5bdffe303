package com.prinenor.zhaocai.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化与比较
 */
public class TimesUtil {

    /**
     * Formats epoch milliseconds with the given pattern in the device time zone.
     */
    public static String getDateToString(long milSecond, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milSecond));
    }

    /**
     * Compares two "yyyy-MM" months. True when dateOne is not before dateTwo, so the same month
     * passes: the callers only refuse a start after the end. False when either can't be read.
     */
    public static boolean isDateOneBigger(String dateOne, String dateTwo) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            Date one = format.parse(dateOne);
            Date two = format.parse(dateTwo);
            return one.getTime() >= two.getTime();
        } catch (ParseException e) {
            LogUtil.e("TimesUtil", "isDateOneBigger-->" + e.getMessage());
            return false;
        }
    }
}
