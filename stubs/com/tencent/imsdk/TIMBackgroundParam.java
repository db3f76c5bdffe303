package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: what the app reports when it goes to the background.
 */
public class TIMBackgroundParam {
    private int c2cUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }
}
