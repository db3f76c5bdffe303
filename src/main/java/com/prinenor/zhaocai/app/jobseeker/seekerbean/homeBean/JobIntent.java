/*
 * Holds one job intention: expected salary as text, an intended city as id and name, a position as
 * code and description, and its own id and resumeId. It implements Serializable and is the element
 * type of the list in JobIntentData.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import java.io.Serializable;

public class JobIntent implements Serializable {

    /**
     * Salary is text, not a number, so nothing here parses it or checks a range.
     */
    private String expectedSalary;
    private int id;
    /**
     * The city id and name are stored apart, so changing intentionCityId leaves intentionCityName
     * as it was.
     */
    private int intentionCityId;
    private String intentionCityName;
    private int positionCode;
    private String positionDesc;
    /**
     * Like the other int fields, this reads 0 until set.
     */
    private int resumeId;


    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIntentionCityId() {
        return intentionCityId;
    }

    public void setIntentionCityId(int intentionCityId) {
        this.intentionCityId = intentionCityId;
    }

    public String getIntentionCityName() {
        return intentionCityName;
    }

    public void setIntentionCityName(String intentionCityName) {
        this.intentionCityName = intentionCityName;
    }

    public int getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(int positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }
}
