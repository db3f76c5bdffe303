/*
 * Holds one education entry as a mutable bean whose getters return exactly what the setters
 * stored, with no validation.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

/**
 * One education experience of the resume.
 */
public class EducationExperience implements Serializable {
    /**
     * A string id, unlike the int ids of the interview beans; it stays null until set.
     */
    private String id;
    private String schoolName;
    private String professionalName;
    /**
     * The numeric level and its text form educationLevelDesc are set independently; nothing here
     * keeps them matching, and an unset level reads 0.
     */
    private int educationLevel;
    private String educationLevelDesc;
    /**
     * Both dates are plain strings, so nothing checks that admissionTime comes before
     * graduationTime or that either one parses.
     */
    private String admissionTime;
    private String graduationTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public int getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(int educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getEducationLevelDesc() {
        return educationLevelDesc;
    }

    public void setEducationLevelDesc(String educationLevelDesc) {
        this.educationLevelDesc = educationLevelDesc;
    }

    public String getAdmissionTime() {
        return admissionTime;
    }

    public void setAdmissionTime(String admissionTime) {
        this.admissionTime = admissionTime;
    }

    public String getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(String graduationTime) {
        this.graduationTime = graduationTime;
    }
}
