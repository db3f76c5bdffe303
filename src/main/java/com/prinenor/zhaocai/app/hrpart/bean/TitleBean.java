/*
 * Plain data holder for one published job, with one getter and setter per field and no logic;
 * HomeTitleBean carries a list of these as its data. The salary, education and experience
 * requirements come as display strings rather than numbers, so nothing here parses or compares
 * them. Values are stored exactly as they are set: there is no validation, a missing string stays
 * null and a missing int stays 0.
 */
package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * One published job shown as a title tab on the recruiter home.
 */
public class TitleBean implements Serializable {
    /**
     * Numeric key of the job; the other fields describe it for display.
     */
    private int id;
    private String positionName;
    private String salaryLevel;
    private String educationRequireDesc;
    private String experienceRequireDesc;
    private String cityName;
    private String districtName;
    private String jobType;
    /**
     * Kept as a String, like the city code that ChooseJobAddressActivity returns under "cityCode",
     * while cityName and districtName are the readable names.
     */
    private String cityCode;
    /**
     * Stored as an int, not a boolean, and no values are checked here.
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

    public String getEducationRequireDesc() {
        return educationRequireDesc;
    }

    public void setEducationRequireDesc(String educationRequireDesc) {
        this.educationRequireDesc = educationRequireDesc;
    }

    public String getExperienceRequireDesc() {
        return experienceRequireDesc;
    }

    public void setExperienceRequireDesc(String experienceRequireDesc) {
        this.experienceRequireDesc = experienceRequireDesc;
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

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
