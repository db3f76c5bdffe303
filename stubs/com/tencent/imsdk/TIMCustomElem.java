package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: a custom element, the app's JSON payload as bytes plus a description
 * that names its kind.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "custom:" + desc;
    }
}
