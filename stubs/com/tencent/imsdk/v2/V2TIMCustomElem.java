package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (v2 API): a custom element's payload bytes.
 */
public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
