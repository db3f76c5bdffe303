/*
 * Holds one interview-list entry as a mutable bean whose fields are stored and returned as given.
 * The three ids roomId, jobFairId and specialAreaId sit side by side, and no code here ties them
 * to type. A reader must therefore pick the id that matches type and may find the others null. The
 * position list reuses PostInfo, so one entry can nest several full position records.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean;

import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the interview list: type 1 or 3 a company room, 2 a job fair, else a special area.
 */
public class InterviewData implements Serializable {
    /**
     * Defaults to 0 when never set, which falls into the class doc's last case, so a missing type
     * reads as a special area rather than raising an error.
     */
    private int type;
    private String roomId;
    private String specialAreaId;
    private String jobFairId;
    /**
     * title and roomTitle are separate strings; setting one leaves the other unchanged, and
     * nothing here falls back from one to the other.
     */
    private String title;
    private String roomTitle;
    private String headImg;
    private String userName;
    private String position;
    private String companyName;
    /**
     * An int flag rather than a boolean, so any value can be stored, and an unset flag reads 0.
     */
    private int isOnline;
    private String organizeCompany;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this getter.
     */
    private List<String> coOrganizeCompanyList;
    private String theme;
    /**
     * Kept as text; no parsing or time-zone handling happens here.
     */
    private String startTime;
    /**
     * Serializing this object needs the list implementation itself to be Serializable; the
     * PostInfo elements already are.
     */
    private List<PostInfo> orgUserPosInfos;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSpecialAreaId() {
        return specialAreaId;
    }

    public void setSpecialAreaId(String specialAreaId) {
        this.specialAreaId = specialAreaId;
    }

    public String getJobFairId() {
        return jobFairId;
    }

    public void setJobFairId(String jobFairId) {
        this.jobFairId = jobFairId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getOrganizeCompany() {
        return organizeCompany;
    }

    public void setOrganizeCompany(String organizeCompany) {
        this.organizeCompany = organizeCompany;
    }

    public List<String> getCoOrganizeCompanyList() {
        return coOrganizeCompanyList;
    }

    public void setCoOrganizeCompanyList(List<String> coOrganizeCompanyList) {
        this.coOrganizeCompanyList = coOrganizeCompanyList;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<PostInfo> getOrgUserPosInfos() {
        return orgUserPosInfos;
    }

    public void setOrgUserPosInfos(List<PostInfo> orgUserPosInfos) {
        this.orgUserPosInfos = orgUserPosInfos;
    }
}
