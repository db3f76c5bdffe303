package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Payload of the phone / WeChat exchange chat messages, written and read as JSON.
 * type (and desc) is "phoneNum" or "weixin"; the *out fields are the sender's number and text,
 * the *in fields the ones shown to the receiver.
 */
public class ChangeWechatBean implements Serializable {
    private String type;
    private String desc;
    private String randomCode;
    private String numout;
    private String textout;
    private String numin;
    private String textin;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getNumout() {
        return numout;
    }

    public void setNumout(String numout) {
        this.numout = numout;
    }

    public String getTextout() {
        return textout;
    }

    public void setTextout(String textout) {
        this.textout = textout;
    }

    public String getNumin() {
        return numin;
    }

    public void setNumin(String numin) {
        this.numin = numin;
    }

    public String getTextin() {
        return textin;
    }

    public void setTextin(String textin) {
        this.textin = textin;
    }
}
