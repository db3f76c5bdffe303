/*
 * Gathers the resume into one mutable bean: personal fields held as strings or ints, plus lists of
 * JobIntention, WorkExperience, ProjectExperience and EducationExperience entries. Each getter
 * returns the stored reference, and each setter replaces it without copying, so a list handed in
 * stays shared with the caller. Every nested type is Serializable, but serializing the whole
 * object also needs each list implementation to be Serializable.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;
import java.util.List;

/**
 * The job seeker's own resume with its four lists.
 */
public class ResumeData implements Serializable {
    private String realName;
    private String headImg;
    /**
     * An int code with no mapping here; an unset value reads 0, so a missing value and code 0 look
     * the same.
     */
    private int gender;
    /**
     * birthday, startWorkDate and age are stored separately. age is text and is never computed
     * from birthday here, so each must be set on its own.
     */
    private String birthday;
    private String startWorkDate;
    private String age;
    private String educationDesc;
    /**
     * Kept as text, not derived from startWorkDate.
     */
    private String workingLife;
    private String jobHuntStatusDesc;
    private String selfIntroduction;
    /**
     * Stored as given; setting other fields does not touch it.
     */
    private String updateTime;
    /**
     * Lists stay null until set, so readers must handle null as well as an empty list.
     */
    private List<JobIntention> jobIntentionList;
    private List<WorkExperience> workExperienceList;
    private List<ProjectExperience> projectExperienceList;
    /**
     * Each list holds its own entry type; the entries carry their own string ids, and no code here
     * checks for duplicates.
     */
    private List<EducationExperience> educationExperienceList;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStartWorkDate() {
        return startWorkDate;
    }

    public void setStartWorkDate(String startWorkDate) {
        this.startWorkDate = startWorkDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public String getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(String workingLife) {
        this.workingLife = workingLife;
    }

    public String getJobHuntStatusDesc() {
        return jobHuntStatusDesc;
    }

    public void setJobHuntStatusDesc(String jobHuntStatusDesc) {
        this.jobHuntStatusDesc = jobHuntStatusDesc;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<JobIntention> getJobIntentionList() {
        return jobIntentionList;
    }

    public void setJobIntentionList(List<JobIntention> jobIntentionList) {
        this.jobIntentionList = jobIntentionList;
    }

    public List<WorkExperience> getWorkExperienceList() {
        return workExperienceList;
    }

    public void setWorkExperienceList(List<WorkExperience> workExperienceList) {
        this.workExperienceList = workExperienceList;
    }

    public List<ProjectExperience> getProjectExperienceList() {
        return projectExperienceList;
    }

    public void setProjectExperienceList(List<ProjectExperience> projectExperienceList) {
        this.projectExperienceList = projectExperienceList;
    }

    public List<EducationExperience> getEducationExperienceList() {
        return educationExperienceList;
    }

    public void setEducationExperienceList(List<EducationExperience> educationExperienceList) {
        this.educationExperienceList = educationExperienceList;
    }
}
