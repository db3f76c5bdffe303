/*
 * Holds one project entry as a mutable bean; each getter returns exactly what its setter stored,
 * with null for any field never set.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

/**
 * One project experience of the resume.
 */
public class ProjectExperience implements Serializable {
    /**
     * A string id that stays null until set.
     */
    private String id;
    private String projectName;
    private String jobRole;
    /**
     * Start and end are plain strings, so nothing checks their format or that the end follows the
     * start.
     */
    private String startTime;
    private String endTime;
    /**
     * Free text of any length; no trimming or limit is applied.
     */
    private String introduction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getJobRole() {
        return jobRole;
    }

    public void setJobRole(String jobRole) {
        this.jobRole = jobRole;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
