package com.prinenor.zhaocai.app.tencentIM.bean;

import java.io.Serializable;

/**
 * Payload of a custom chat message shown as a title and a text.
 */
public class MyBean implements Serializable {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
