/*
 * Carries one chat room's post card state: integer status fields, room and organisation-user
 * identifiers, a greeting, contact numbers, a start time, and two nested objects with position and
 * seeker details. Callers fill it through setters and read it through getters.
 * TIMPostController.onDraw reads the nested position and latestStartTime to draw a card. Being
 * Serializable, it can be put into an Intent or Bundle as a single object.
 */
package com.prinenor.zhaocai.app.tencentIM.bean.post;

import java.io.Serializable;

/**
 * Java serialization walks every non-transient field, so non-null PostInfo and SeekerInfo values
 * must also be Serializable or writing this object throws NotSerializableException.
 */
public class PostData implements Serializable {
    /**
     * Public and preset to 1, unlike the other fields, which are private and stay 0 or null until
     * a setter runs; it has no accessor.
     */
    public int  type = 1;
    private int chatted;
    private int exangePhoneStatus;
    private int exangeWechatStatus;
    private String greetSentence;
    private int id;
    private int isFirst;
    /**
     * onDraw puts this in front of the caption text unchanged, so a null value is rendered as the
     * word null by string concatenation.
     */
    private String latestStartTime;
    private String minePhoneNo;
    private String mineWechatNo;

    private String orgName;
    private int seekerEntry;

    private int orgUserId;
    private String orgUserImAccount;

    private String orgUserName;
    private String roomId;
    private String roomTitle;

    private int startPoint;
    private String startPointDesc;
    /**
     * Position details that onDraw reads for the title, salary, company and requirement lines;
     * when null, onDraw leaves those views unset and installs no click handler.
     */
    private PostInfo wxPositionSearch;
    private SeekerInfo wxImSeekBasicInfo;

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getChatted() {
        return chatted;
    }

    public void setChatted(int chatted) {
        this.chatted = chatted;
    }

    public int getExangePhoneStatus() {
        return exangePhoneStatus;
    }

    public void setExangePhoneStatus(int exangePhoneStatus) {
        this.exangePhoneStatus = exangePhoneStatus;
    }

    public int getExangeWechatStatus() {
        return exangeWechatStatus;
    }

    public void setExangeWechatStatus(int exangeWechatStatus) {
        this.exangeWechatStatus = exangeWechatStatus;
    }

    public String getGreetSentence() {
        return greetSentence;
    }

    public void setGreetSentence(String greetSentence) {
        this.greetSentence = greetSentence;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getLatestStartTime() {
        return latestStartTime;
    }

    public void setLatestStartTime(String latestStartTime) {
        this.latestStartTime = latestStartTime;
    }

    public String getMinePhoneNo() {
        return minePhoneNo;
    }

    public void setMinePhoneNo(String minePhoneNo) {
        this.minePhoneNo = minePhoneNo;
    }

    public String getMineWechatNo() {
        return mineWechatNo;
    }

    public void setMineWechatNo(String mineWechatNo) {
        this.mineWechatNo = mineWechatNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(int orgUserId) {
        this.orgUserId = orgUserId;
    }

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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public String getStartPointDesc() {
        return startPointDesc;
    }

    public void setStartPointDesc(String startPointDesc) {
        this.startPointDesc = startPointDesc;
    }

    /**
     * May return null; onDraw checks it before dereferencing.
     */
    public PostInfo getWxPositionSearch() {
        return wxPositionSearch;
    }

    public void setWxPositionSearch(PostInfo wxPositionSearch) {
        this.wxPositionSearch = wxPositionSearch;
    }

    public SeekerInfo getWxImSeekBasicInfo() {
        return wxImSeekBasicInfo;
    }

    public void setWxImSeekBasicInfo(SeekerInfo wxImSeekBasicInfo) {
        this.wxImSeekBasicInfo = wxImSeekBasicInfo;
    }

    public int getSeekerEntry() {
        return seekerEntry;
    }

    public void setSeekerEntry(int seekerEntry) {
        this.seekerEntry = seekerEntry;
    }
}
