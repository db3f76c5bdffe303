/*
 * Holds one chat conversation row: text fields for the organisation user on the other side, plus
 * references to conversation objects from both the older TIMConversation and the newer
 * V2TIMConversation classes of the Tencent IM SDK. Each field is set and read on its own, with no
 * checks.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

public class ConversationObj implements Serializable {
    /**
     * chatTime is stored as a String; this class never parses, orders or formats it.
     */
    private String chatTime;
    private String orgName;
    private String orgUserHeadImg;
    private String orgUserImAccount;
    private String orgUserName;
    private String position;
    /**
     * Kept alongside v1TIMConversation, and nothing here keeps the two in step, so either, both or
     * neither may be null.
     */
    private V2TIMConversation v2TIMConversation;
    private TIMConversation v1TIMConversation;
    private String orgUserId;
    /**
     * roomId and roomTitle use the same names as fields of PostDetailBean.PostDetail, but no code
     * here copies between them, and setting one leaves the other unchanged.
     */
    private String roomId;
    private String roomTitle;
    private String desc;


    /**
     * Returns the stored reference itself, so changes made through it are seen by anyone else
     * holding this ConversationObj.
     */
    public TIMConversation getV1TIMConversation() {
        return v1TIMConversation;
    }

    public void setV1TIMConversation(TIMConversation v1TIMConversation) {
        this.v1TIMConversation = v1TIMConversation;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgUserHeadImg() {
        return orgUserHeadImg;
    }

    public void setOrgUserHeadImg(String orgUserHeadImg) {
        this.orgUserHeadImg = orgUserHeadImg;
    }

    /**
     * orgUserImAccount and orgUserId are separate identifiers, and neither is derived from the
     * other here.
     */
    public String getOrgUserImAccount() {
        return orgUserImAccount;
    }

    public void setOrgUserImAccount(String orgUserImAccount) {
        this.orgUserImAccount = orgUserImAccount;
    }

    public String getOrgUserName() {
        return orgUserName;
    }

    public void setOrgUserName(String orgUserName) {
        this.orgUserName = orgUserName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public V2TIMConversation getV2TIMConversation() {
        return v2TIMConversation;
    }

    public void setV2TIMConversation(V2TIMConversation v2TIMConversation) {
        this.v2TIMConversation = v2TIMConversation;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

}
