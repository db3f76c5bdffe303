package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: a vendor push token with the push certificate ID it belongs to.
 */
public class TIMOfflinePushToken {
    private final long bussid;
    private final String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }
}
