/*
 * Serializable set of five int-valued switches with a getter and setter each and no logic. The
 * class does not restrict them to 0 and 1, so any int passes through unchanged. A field never set
 * reads as 0.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

public class SettingsObj implements Serializable {
    /**
     * The is-prefix is part of the field name, so the accessors come out as getIsChatRemind and
     * setIsChatRemind, and a mapping by property name sees isChatRemind.
     */
    private int isChatRemind;
    private int isContactRemind;
    private int isInterviewRemind;
    private int isResumeRemind;
    private int openWechatMsg;

    public int getIsChatRemind() {
        return isChatRemind;
    }

    public void setIsChatRemind(int isChatRemind) {
        this.isChatRemind = isChatRemind;
    }

    public int getIsContactRemind() {
        return isContactRemind;
    }

    public void setIsContactRemind(int isContactRemind) {
        this.isContactRemind = isContactRemind;
    }

    public int getIsInterviewRemind() {
        return isInterviewRemind;
    }

    public void setIsInterviewRemind(int isInterviewRemind) {
        this.isInterviewRemind = isInterviewRemind;
    }

    public int getIsResumeRemind() {
        return isResumeRemind;
    }

    public void setIsResumeRemind(int isResumeRemind) {
        this.isResumeRemind = isResumeRemind;
    }

    public int getOpenWechatMsg() {
        return openWechatMsg;
    }

    public void setOpenWechatMsg(int openWechatMsg) {
        this.openWechatMsg = openWechatMsg;
    }
}
