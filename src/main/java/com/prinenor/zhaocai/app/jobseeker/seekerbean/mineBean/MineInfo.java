/*
 * Serializable record of a user's profile, counters and messaging credentials, kept as private
 * fields with a matching getter and setter each and no logic. Several values come as a pair of
 * code and display text (gender, education, job hunt status), stored separately, so setting one
 * never updates the other. Primitive fields default to 0 or false and String fields to null when
 * never set, so a caller cannot tell an absent count from a real zero.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

public class MineInfo implements Serializable {
    /**
     * Age is kept as text rather than a number; callers that need arithmetic must parse it and
     * handle null.
     */
    private String age;
    private String birthday;
    /**
     * Counts mix types: chatCount and interviewCount are ints defaulting to 0, while
     * posCollectCount is a String that stays null when unset.
     */
    private int chatCount;
    /**
     * Read through isComplete(), the boolean getter form, so the bean property is named complete.
     */
    private boolean complete;
    private String education;
    private String educationDesc;
    /**
     * Numeric code paired with the display text in genderDesc; the class never derives one from
     * the other.
     */
    private int gender;
    private String genderDesc;
    /**
     * An int, not a boolean, so any value passes through unchanged and the class gives no meaning
     * to it.
     */
    private int hasPwd;
    private String headImg;
    private String id;
    /**
     * imAccount, imSdkAppId and imUserSign are plain strings stored as given, with no checks on
     * presence or format.
     */
    private String imAccount;
    private String imSdkAppId;
    private String imUserSign;
    private int interviewCount;
    /**
     * Numeric code whose display text lives separately in jobHuntStatusDesc.
     */
    private int jobHuntStatus;
    private String jobHuntStatusDesc;
    private String posCollectCount;
    private String realName;
    /**
     * Completion rate is stored as a String, so its format is whatever the setter was given.
     */
    private String resumeCompleteRate;
    private String resumeId;
    private String startWorkDate;
    private int state;
    private String userName;
    private String workingLife;

    /**
     * Uses the is-prefix form because the field is a primitive boolean, so it returns false when
     * never set.
     */
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGenderDesc() {
        return genderDesc;
    }

    public void setGenderDesc(String genderDesc) {
        this.genderDesc = genderDesc;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getResumeCompleteRate() {
        return resumeCompleteRate;
    }

    public void setResumeCompleteRate(String resumeCompleteRate) {
        this.resumeCompleteRate = resumeCompleteRate;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getStartWorkDate() {
        return startWorkDate;
    }

    public void setStartWorkDate(String startWorkDate) {
        this.startWorkDate = startWorkDate;
    }

    public String getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(String workingLife) {
        this.workingLife = workingLife;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public int getInterviewCount() {
        return interviewCount;
    }

    public void setInterviewCount(int interviewCount) {
        this.interviewCount = interviewCount;
    }

    public int getJobHuntStatus() {
        return jobHuntStatus;
    }

    public void setJobHuntStatus(int jobHuntStatus) {
        this.jobHuntStatus = jobHuntStatus;
    }

    public String getJobHuntStatusDesc() {
        return jobHuntStatusDesc;
    }

    public void setJobHuntStatusDesc(String jobHuntStatusDesc) {
        this.jobHuntStatusDesc = jobHuntStatusDesc;
    }

    public String getPosCollectCount() {
        return posCollectCount;
    }

    public void setPosCollectCount(String posCollectCount) {
        this.posCollectCount = posCollectCount;
    }
}
