/*
 * Gathers a job seeker's profile, a position's details and several chat-state ints into one
 * mutable, Serializable object with plain accessors and no logic. Because it is written as a
 * whole, every held object, including jobIntention and wxPositionSearch, must itself be
 * serializable for the write to succeed; neither field is transient.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.JobIntention;
import com.prinenor.zhaocai.app.tencentIM.bean.post.PostInfo;

import java.io.Serializable;

/**
 * A job seeker and the position a chat is about, sent with the first chat message and
 * handed to the chat screens.
 */
public class ImInfoBean implements Serializable {
    /**
     * resumeId and seekId are separate int ids that default to 0; setting one never sets the
     * other.
     */
    private int resumeId;
    private int seekId;
    private String realName;
    private String headImg;
    private int age;
    private String educationDesc;
    private String workingLife;
    /**
     * phoneNo is kept as free text with no format check.
     */
    private String phoneNo;
    private String position;
    /**
     * salaryLevel is text, not a numeric range.
     */
    private String salaryLevel;
    private String orgName;
    /**
     * greetSentence and latestStartTime are plain strings; the time is not parsed, so its format
     * is whatever the setter received.
     */
    private String greetSentence;
    private String latestStartTime;
    /**
     * chatted, interviewed, exangePhoneStatus and exangeWechatStatus are bare int codes; this
     * class gives none of their values a meaning, and each reads 0 until set.
     */
    private int chatted;
    private int exangePhoneStatus;
    private int exangeWechatStatus;
    private int interviewed;
    /**
     * Separate from the orgUserEntry in ContentBean; nothing here copies one into the other.
     */
    private int orgUserEntry;
    /**
     * Both object fields hold other classes' instances by reference; setters store the object
     * passed in, not a copy, so later changes to it show through here.
     */
    private JobIntention jobIntention;
    private PostInfo wxPositionSearch;

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getSeekId() {
        return seekId;
    }

    public void setSeekId(int seekId) {
        this.seekId = seekId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public String getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(String workingLife) {
        this.workingLife = workingLife;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getGreetSentence() {
        return greetSentence;
    }

    public void setGreetSentence(String greetSentence) {
        this.greetSentence = greetSentence;
    }

    public String getLatestStartTime() {
        return latestStartTime;
    }

    public void setLatestStartTime(String latestStartTime) {
        this.latestStartTime = latestStartTime;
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

    public int getInterviewed() {
        return interviewed;
    }

    public void setInterviewed(int interviewed) {
        this.interviewed = interviewed;
    }

    public int getOrgUserEntry() {
        return orgUserEntry;
    }

    public void setOrgUserEntry(int orgUserEntry) {
        this.orgUserEntry = orgUserEntry;
    }

    public JobIntention getJobIntention() {
        return jobIntention;
    }

    public void setJobIntention(JobIntention jobIntention) {
        this.jobIntention = jobIntention;
    }

    public PostInfo getWxPositionSearch() {
        return wxPositionSearch;
    }

    public void setWxPositionSearch(PostInfo wxPositionSearch) {
        this.wxPositionSearch = wxPositionSearch;
    }
}
