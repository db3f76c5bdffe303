/*
 * Serializable row model for one chat list entry. It pairs display strings for time, avatar, IM
 * account, position and name with an integer orgUserEntry and a V2TIMConversation object from the
 * Tencent IM SDK. Every member is a plain getter or setter with no validation, so a String or the
 * conversation stays null, and orgUserEntry stays zero, until its setter runs.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class MessageListBean implements Serializable {

    private String chatTime, headImg, imAccount, positionName, realName;
    /**
     * The SDK conversation is held by reference next to the display strings, so one row object can
     * carry both the server data and the IM session it belongs to.
     */
    private V2TIMConversation v2TIMConversation;
    private int orgUserEntry;

    public int getOrgUserEntry() {
        return orgUserEntry;
    }

    public void setOrgUserEntry(int orgUserEntry) {
        this.orgUserEntry = orgUserEntry;
    }

    public V2TIMConversation getV2TIMConversation() {
        return v2TIMConversation;
    }

    public void setV2TIMConversation(V2TIMConversation v2TIMConversation) {
        this.v2TIMConversation = v2TIMConversation;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


}
