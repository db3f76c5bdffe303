/*
 * Plain holder of one position's fields: a numeric id and descriptive strings, each with a getter
 * and a setter that store values unchecked, null included. It is Serializable, and every field is
 * a primitive or a String, so default serialization covers the whole object.
 */
package com.prinenor.zhaocai.app.tencentIM.bean.post;

import java.io.Serializable;

/**
 * The position a chat is about, as carried in PostData and ImInfoBean.
 */
public class PostInfo implements Serializable {
    /**
     * Primitive, so a position whose id was never set reads as 0, never null.
     */
    private int id;
    private String jobTypeDesc;
    /**
     * Held as text; no numeric check or conversion happens here.
     */
    private String salaryLevel;
    private String orgName;
    private String industryTypeDesc;
    private String companyScaleDesc;
    private String experienceRequireDesc;
    private String educationRequireDesc;
    /**
     * City, district and work place are three separate strings; nothing here joins or checks them.
     */
    private String cityName;
    private String districtName;
    private String workPlace;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobTypeDesc() {
        return jobTypeDesc;
    }

    public void setJobTypeDesc(String jobTypeDesc) {
        this.jobTypeDesc = jobTypeDesc;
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

    public String getIndustryTypeDesc() {
        return industryTypeDesc;
    }

    public void setIndustryTypeDesc(String industryTypeDesc) {
        this.industryTypeDesc = industryTypeDesc;
    }

    public String getCompanyScaleDesc() {
        return companyScaleDesc;
    }

    public void setCompanyScaleDesc(String companyScaleDesc) {
        this.companyScaleDesc = companyScaleDesc;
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

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }
}
