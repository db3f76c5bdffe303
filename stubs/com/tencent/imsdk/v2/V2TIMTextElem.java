package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (v2 API): a text element.
 */
public class V2TIMTextElem {
    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
