/*
 * Holds one job intention as a mutable bean. Every field is a string stored and returned as given,
 * so ids and salary carry no numeric checks.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

/**
 * One job intention of the resume.
 */
public class JobIntention implements Serializable {
    private String id;
    /**
     * Holds the owning resume's id as text; nothing here checks that it matches the resume this
     * object sits in.
     */
    private String resumeId;
    /**
     * The city id and name are set separately, and nothing keeps them consistent.
     */
    private String intentionCityId;
    private String intentionCityName;
    /**
     * positionCode and positionDesc follow the same pattern: two independent fields, neither
     * derived from the other.
     */
    private String positionCode;
    private String positionDesc;
    private String expectedSalary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getIntentionCityId() {
        return intentionCityId;
    }

    public void setIntentionCityId(String intentionCityId) {
        this.intentionCityId = intentionCityId;
    }

    public String getIntentionCityName() {
        return intentionCityName;
    }

    public void setIntentionCityName(String intentionCityName) {
        this.intentionCityName = intentionCityName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }
}
