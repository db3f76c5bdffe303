/*
 * Serializable record of the signed-in user's session and profile, kept by ClientApplication as
 * the login info. SelectRolesActivity fetches it with getLoginInfo, changes liveRole and hands it
 * back through setLoginInfo. Every member is a private field with a plain getter and setter, with
 * no validation. As with any Serializable class lacking a serialVersionUID, changing its fields
 * breaks reading copies serialized before the change.
 */
package com.prinenor.zhaocai.app.login.verificationcode;

import java.io.Serializable;

public class PersonInfo implements Serializable{
    /**
     * A boolean flag, whereas hasIntention and hasPwd below are ints, so callers compare those two
     * as numbers.
     */
    private boolean complete;
    private int hasIntention;
    private int hasPwd;
    private String headImg;
    /**
     * imAccount and imUserSign form one pair, and orgUserImAccount and orgUserImUserSign below
     * form a second pair held alongside it.
     */
    private String imAccount;
    private String imSdkAppId;
    private String imUserSign;
    private String realName;
    private int state;
    private String token;
    private String tokenType;
    private String phoneNo;
    private String wechatNo;
    /**
     * Written by SelectRolesActivity from jobType: 2 after hiring is confirmed, 1 after job
     * seeking, and only when the choose-role reply returns code 0.
     */
    private int liveRole;//当前角色
    private int orgUserState;//参与招聘当前角色

    private String orgUserImAccount;
    private String orgUserImUserSign;

    private String orgUserName;
    private String orgName;
    /**
     * orgUserNodeState and orgUserNodeId are stored here with no link to UserDetailBean's node
     * fields in the shown code.
     */
    private int orgUserNodeState;
    private int orgUserNodeId;

    public int getOrgUserNodeId() {
        return orgUserNodeId;
    }

    public void setOrgUserNodeId(int orgUserNodeId) {
        this.orgUserNodeId = orgUserNodeId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgUserName() {
        return orgUserName;
    }

    public void setOrgUserName(String orgUserName) {
        this.orgUserName = orgUserName;
    }

    public int getOrgUserNodeState() {
        return orgUserNodeState;
    }

    public void setOrgUserNodeState(int orgUserNodeState) {
        this.orgUserNodeState = orgUserNodeState;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getHasIntention() {
        return hasIntention;
    }

    public void setHasIntention(int hasIntention) {
        this.hasIntention = hasIntention;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public void setHasPwd(int hasPwd) {
        this.hasPwd = hasPwd;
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

    public String getImSdkAppId() {
        return imSdkAppId;
    }

    public void setImSdkAppId(String imSdkAppId) {
        this.imSdkAppId = imSdkAppId;
    }

    public String getImUserSign() {
        return imUserSign;
    }

    public void setImUserSign(String imUserSign) {
        this.imUserSign = imUserSign;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getLiveRole() {
        return liveRole;
    }

    /**
     * The only setter called in the shown code; it overwrites the previous role with no range
     * check.
     */
    public void setLiveRole(int liveRole) {
        this.liveRole = liveRole;
    }

    public int getOrgUserState() {
        return orgUserState;
    }

    /**
     * The parameter's spelling differs from the field's, but the assignment still writes
     * orgUserState.
     */
    public void setOrgUserState(int orgUserSate) {
        this.orgUserState = orgUserSate;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    public String getOrgUserImAccount()
    {
        return orgUserImAccount;
    }

    public void setOrgUserImAccount(String orgUserImAccount)
    {
        this.orgUserImAccount = orgUserImAccount;
    }

    public String getOrgUserImUserSign()
    {
        return orgUserImUserSign;
    }

    public void setOrgUserImUserSign(String orgUserImUserSign)
    {
        this.orgUserImUserSign = orgUserImUserSign;
    }
}
