package com.prinenor.zhaocai.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 字符串工具：手机号校验、手机号打码、日期相差天数
 */
public class StringUtil {

    /**
     * A mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles.trim()).matches();
    }

    /**
     * Masks the middle four digits, e.g. 13812345678 gives 138****5678. Anything shorter than 11
     * characters is returned as it is.
     */
    public static String changeMidFourPhoneNum(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Whole days from startTime to endTime, both "yyyy-MM-dd". Negative when the end comes first;
     * 0 when either date can't be read.
     */
    public static long dateDiff(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long diff = format.parse(endTime).getTime() - format.parse(startTime).getTime();
            // Rounded, so a daylight-saving hour does not lose a day.
            return Math.round(diff / (1000d * 60 * 60 * 24));
        } catch (ParseException e) {
            LogUtil.e("StringUtil", "dateDiff-->" + e.getMessage());
            return 0;
        }
    }
}
