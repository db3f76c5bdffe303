package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: a text element.
 */
public class TIMTextElem extends TIMElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "text:" + text;
    }
}
