/*
 * Holds one work entry as a mutable bean. The getters return stored values unchanged, and the
 * setters accept any value with no validation.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

/**
 * One work experience of the resume.
 */
public class WorkExperience implements Serializable {
    private String id;
    private String companyName;
    /**
     * The int industry and its text industryDesc are set independently; an unset industry reads 0,
     * and nothing keeps the two matching.
     */
    private int industry;
    private String industryDesc;
    /**
     * Unlike industry, jobType is a string, so its code is kept as text next to jobTypeDesc.
     */
    private String jobType;
    private String jobTypeDesc;
    /**
     * Entry and departure are plain strings; nothing checks their format or order.
     */
    private String entryTime;
    private String departureTime;
    /**
     * Free text stored exactly as given, with no limit on length.
     */
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getIndustry() {
        return industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public String getIndustryDesc() {
        return industryDesc;
    }

    public void setIndustryDesc(String industryDesc) {
        this.industryDesc = industryDesc;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobTypeDesc() {
        return jobTypeDesc;
    }

    public void setJobTypeDesc(String jobTypeDesc) {
        this.jobTypeDesc = jobTypeDesc;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
