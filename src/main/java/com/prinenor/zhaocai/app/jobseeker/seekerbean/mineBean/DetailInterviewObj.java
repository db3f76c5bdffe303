/*
 * Holds the detail of one interview as a mutable bean that repeats every InterviewObj field and
 * adds orgUserName, orgUserHeadImg, address and phone. The two classes share no type, so turning a
 * list row into a detail object means copying the fields one by one. Each getter returns what its
 * setter stored.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

/**
 * Detail of one of the job seeker's interviews; state has the codes of InterviewObj.state.
 */
public class DetailInterviewObj implements Serializable {
    /**
     * An int id, so an instance never given an id reads 0.
     */
    private int id;
    private String companyName;
    private String orgLogo;
    private String orgUserName;
    private String orgUserHeadImg;
    private String positionName;
    private String salaryLevel;
    /**
     * Kept as text, so ordering or comparing dates needs parsing outside this class.
     */
    private String startDate;
    private String address;
    /**
     * Stored exactly as received; no format check or masking happens here.
     */
    private String phone;
    /**
     * Any int is accepted, including values outside the documented codes. An unset field reads 0,
     * the same as the first code, so absence and that state look alike.
     */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public String getOrgUserName() {
        return orgUserName;
    }

    public void setOrgUserName(String orgUserName) {
        this.orgUserName = orgUserName;
    }

    public String getOrgUserHeadImg() {
        return orgUserHeadImg;
    }

    public void setOrgUserHeadImg(String orgUserHeadImg) {
        this.orgUserHeadImg = orgUserHeadImg;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
