/*
 * Carries one interview room as a mutable bean: company and recruiter fields plus a list of
 * PostInfo positions, each stored and returned as given without checks. The strings and the list
 * stay null until set.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean;

import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A company interview room with its recruiter and positions.
 */
public class InterviewDetail implements Serializable {
    /**
     * Spelled organizaitonId in the field, getter and setter alike; a rename must change all three
     * to keep one consistent property name.
     */
    private String organizaitonId;
    private String companyName;
    private String orgUserId;
    /**
     * Stored as given alongside orgUserId; nothing here derives one from the other.
     */
    private String orgUserImAccount;
    private String orgUserHeadImg;
    private String userName;
    private String orgUserPosition;
    /**
     * The setter keeps the caller's list reference without copying, so edits to that list are
     * visible here. Serialization also needs the list implementation to be Serializable.
     */
    private List<PostInfo> positionList;

    public String getOrganizaitonId() {
        return organizaitonId;
    }

    public void setOrganizaitonId(String organizaitonId) {
        this.organizaitonId = organizaitonId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }

    public String getOrgUserImAccount() {
        return orgUserImAccount;
    }

    public void setOrgUserImAccount(String orgUserImAccount) {
        this.orgUserImAccount = orgUserImAccount;
    }

    public String getOrgUserHeadImg() {
        return orgUserHeadImg;
    }

    public void setOrgUserHeadImg(String orgUserHeadImg) {
        this.orgUserHeadImg = orgUserHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgUserPosition() {
        return orgUserPosition;
    }

    public void setOrgUserPosition(String orgUserPosition) {
        this.orgUserPosition = orgUserPosition;
    }

    public List<PostInfo> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PostInfo> positionList) {
        this.positionList = positionList;
    }
}
