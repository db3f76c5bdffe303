/*
 * Holds one row of the recruiter's job list as private fields with plain getters and setters, and
 * has no checks or derived values. JobManagerListBean carries a page of these rows as its data. It
 * implements Serializable, so a whole row can go through Java serialization.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * One job of the recruiter's job list; status 1 open, 0 paused, 2 banned.
 */
public class JobManagerBean implements Serializable {
    /**
     * An int, the same type as the id that getJobManagerDetail, stopOrOpenInvite and deleteJob in
     * HttpTaskFactory take.
     */
    private int id;
    private String positionName;
    private String salaryLevel;
    private String experienceRequireDesc;
    private String educationRequireDesc;
    private String cityName;
    private String districtName;
    /**
     * Stays 0 until set, which the class comment reads as paused, so a row whose status was never
     * filled in looks paused.
     */
    private int status;
    /**
     * Kept apart from status: setStatus does not touch it, so after a local status change this
     * text has to be set as well.
     */
    private String statusDesc;
    /**
     * An int flag kept as received; nothing here turns it into a boolean.
     */
    private int isHot;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getExperienceRequireDesc() {
        return experienceRequireDesc;
    }

    public void setExperienceRequireDesc(String experienceRequireDesc) {
        this.experienceRequireDesc = experienceRequireDesc;
    }

    public String getEducationRequireDesc() {
        return educationRequireDesc;
    }

    public void setEducationRequireDesc(String educationRequireDesc) {
        this.educationRequireDesc = educationRequireDesc;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
