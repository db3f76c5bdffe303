/*
 * Holds one interview's detail as a serializable bean: the seeker and how to reach them, the
 * resume and job it concerns, when and where it is held, and its state. MineInterContentActivity
 * shows most of these fields and shows or hides cancelling by state. It also reads the phone, the
 * IM account and the two ids for its call and chat buttons.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * Detail of one interview the recruiter arranged.
 * state: 0 to be accepted, 1 to be held, 2 cancelled, 3 finished, 4 refused.
 */
public class InterInfoBean implements Serializable {
    private int id;
    private String seekerName;
    private String seekerHeadImg;
    /**
     * May be null or empty, and the detail screen then shows 暂无联系电话 instead of calling.
     */
    private String seekerPhone;
    /**
     * The seeker's id in the chat service, used as the peer of the one-to-one conversation.
     */
    private String seekerImAccount;
    /**
     * resumeId and positionId together identify the chat info fetched from the server.
     */
    private int resumeId;
    private int positionId;
    private String positionName;
    private String salaryLevel;
    /**
     * Date and time of day are separate strings, each shown in its own view.
     */
    private String interviewDate;
    private String interviewPointTime;
    private String address;
    /**
     * Only 0 and 1 keep the cancel option visible. stateDesc is the text that is shown, so the two
     * fields must agree.
     */
    private int state;
    private String stateDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeekerName() {
        return seekerName;
    }

    public void setSeekerName(String seekerName) {
        this.seekerName = seekerName;
    }

    public String getSeekerHeadImg() {
        return seekerHeadImg;
    }

    public void setSeekerHeadImg(String seekerHeadImg) {
        this.seekerHeadImg = seekerHeadImg;
    }

    public String getSeekerPhone() {
        return seekerPhone;
    }

    public void setSeekerPhone(String seekerPhone) {
        this.seekerPhone = seekerPhone;
    }

    public String getSeekerImAccount() {
        return seekerImAccount;
    }

    public void setSeekerImAccount(String seekerImAccount) {
        this.seekerImAccount = seekerImAccount;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public String getInterviewPointTime() {
        return interviewPointTime;
    }

    public void setInterviewPointTime(String interviewPointTime) {
        this.interviewPointTime = interviewPointTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
