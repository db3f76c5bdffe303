package com.prinenor.zhaocai.app.utils;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks) on top of android.util.Base64; used to
 * keep the serialized login in SharedPreferences.
 */
public class Base64 {

    public static char[] encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP).toCharArray();
    }

    /**
     * Throws IllegalArgumentException on text that isn't Base64.
     */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
