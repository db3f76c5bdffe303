/*
 * Holds one interview row of a list as a serializable bean with getters and setters and no logic.
 * It keeps what a row shows, including the seeker's age, working life and education. It has no
 * phone, IM account or resume and job ids; the detail screen loads those by id.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * One interview the recruiter arranged; state 0 or 1 is pending.
 */
public class InterListBean implements Serializable {
    /**
     * This id is the one MineInterContentActivity.startActivity takes to load the detail.
     */
    private int id;
    /**
     * The head image is kept as a string; loading it is left to the view code.
     */
    private String seekerHeadImg;
    private String seekerName;
    private int age;
    private String workingLife;
    private String educationDesc;
    private String positionName;
    private String salaryLevel;
    /**
     * Date and point time are kept as two strings, as in the detail bean.
     */
    private String interviewDate;
    private String interviewPointTime;
    /**
     * The int state is the value code should compare, and stateDesc is only text to show.
     */
    private int state;
    private String stateDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeekerHeadImg() {
        return seekerHeadImg;
    }

    public void setSeekerHeadImg(String seekerHeadImg) {
        this.seekerHeadImg = seekerHeadImg;
    }

    public String getSeekerName() {
        return seekerName;
    }

    public void setSeekerName(String seekerName) {
        this.seekerName = seekerName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(String workingLife) {
        this.workingLife = workingLife;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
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
