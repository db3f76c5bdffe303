package com.prinenor.zhaocai.app.utils;

import android.util.Log;

public class LogUtil {

    /**
     * Fixed at true, so every level always logs.
     */
    private static final boolean DEBUG = true;
    public static void v(String tag, String msg) {
        if(DEBUG) {
            Log.v(tag, LogUtil.unicodeToUTF_8(msg));
        }
    }

    public static void i(String tag, String msg) {
        if(DEBUG) {
            Log.i(tag, LogUtil.unicodeToUTF_8(msg));
        }
    }

    public static void d(String tag, String msg) {
        if(DEBUG) {
            Log.d(tag, LogUtil.unicodeToUTF_8(msg));
        }
    }

    public static void e(String tag, String msg) {
        if(DEBUG) {
            Log.e(tag, LogUtil.unicodeToUTF_8(msg));
        }
    }

    /**
     * Turns each literal backslash, u and four hex digits into the single char they encode, and
     * copies all other text. Null gives null. A malformed hex group is dropped with all six chars,
     * and an escape with fewer than four chars left stays as is.
     */
    private static String unicodeToUTF_8(String string) {
        if (string == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < string.length(); ) {
            char c = string.charAt(i);
            if (i + 6 <= string.length() && c == '\\' && string.charAt(i + 1) == 'u') {
                String hex = string.substring(i + 2, i + 6);
                try {
                    sb.append((char) Integer.parseInt(hex, 16));
                }catch (NumberFormatException e){
                    e.fillInStackTrace();
                }
                i += 6;
            } else {
                sb.append(string.charAt(i));
                i ++;
            }
        }
        return sb.toString();
    }
}
