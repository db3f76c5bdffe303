/*
 * Holds a resume as mutable fields with no behaviour: scalar profile values sit beside four lists
 * of static nested records, each filled and read only through plain getters and setters. Every
 * type here is Serializable, so the whole resume, lists included, can be written as one object
 * graph, and the nested records are static so serializing one never pulls in a ContentBean.
 * Nothing is validated or defaulted beyond Java's own defaults.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A job seeker's resume as the recruiter sees it, with its four lists.
 */
public class ContentBean implements Serializable {
    /**
     * String fields start as null and int fields as 0 until a setter runs, so null text means no
     * value was set.
     */
    private String realName;
    private String headImg;
    /**
     * gender is a bare int code; this class gives no meaning to its values, and an unset gender
     * reads as 0, the same as a real 0 code.
     */
    private int gender;
    private int age;
    private String educationDesc;
    /**
     * Working life, education and job-hunt status are kept as strings rather than numbers, so no
     * arithmetic or ordering is possible on them without parsing.
     */
    private String workingLife;
    private String phoneNo;
    private String jobHuntStatusDesc;
    private String selfIntroduction;
    /**
     * collected, isSvip and orgUserEntry are plain ints; nothing here restricts them to 0 or 1.
     */
    private int collected;
    private int isSvip;
    /**
     * Stored as an opaque string; this class never inspects it.
     */
    private String seekerImAccount;
    private int orgUserEntry;
    /**
     * The four lists are stored by reference, not copied: mutating the list passed in, or the one
     * a getter returns, changes this resume too. Any of them is null until set, so check before
     * iterating.
     */
    private List<JobIntentionListBean> jobIntentionList;
    private List<WorkExperienceListBean> workExperienceList;
    private List<ProjectExperienceListBean> projectExperienceList;
    private List<EducationExperienceListBean> educationExperienceList;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public int getIsSvip() {
        return isSvip;
    }

    public void setIsSvip(int isSvip) {
        this.isSvip = isSvip;
    }

    public String getSeekerImAccount() {
        return seekerImAccount;
    }

    public void setSeekerImAccount(String seekerImAccount) {
        this.seekerImAccount = seekerImAccount;
    }

    public int getOrgUserEntry() {
        return orgUserEntry;
    }

    public void setOrgUserEntry(int orgUserEntry) {
        this.orgUserEntry = orgUserEntry;
    }

    /**
     * Returns the live list, possibly null; serializing this object needs the list's runtime
     * class, such as ArrayList, to be serializable, since the List interface itself is not.
     */
    public List<JobIntentionListBean> getJobIntentionList() {
        return jobIntentionList;
    }

    public void setJobIntentionList(List<JobIntentionListBean> jobIntentionList) {
        this.jobIntentionList = jobIntentionList;
    }

    /**
     * Set and get swap the whole list; there is no add method, so appending means changing the
     * list itself.
     */
    public List<WorkExperienceListBean> getWorkExperienceList() {
        return workExperienceList;
    }

    public void setWorkExperienceList(List<WorkExperienceListBean> workExperienceList) {
        this.workExperienceList = workExperienceList;
    }

    public List<ProjectExperienceListBean> getProjectExperienceList() {
        return projectExperienceList;
    }

    public void setProjectExperienceList(List<ProjectExperienceListBean> projectExperienceList) {
        this.projectExperienceList = projectExperienceList;
    }

    public List<EducationExperienceListBean> getEducationExperienceList() {
        return educationExperienceList;
    }

    public void setEducationExperienceList(List<EducationExperienceListBean> educationExperienceList) {
        this.educationExperienceList = educationExperienceList;
    }

    /**
     * One job intention of the resume.
     */
    public static class JobIntentionListBean implements Serializable {
        /**
         * All three values are strings; the expected salary stays text, so any number in it must
         * be parsed before comparing.
         */
        private String intentionCityName;
        private String positionDesc;
        private String expectedSalary;

        public String getIntentionCityName() {
            return intentionCityName;
        }

        public void setIntentionCityName(String intentionCityName) {
            this.intentionCityName = intentionCityName;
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

    /**
     * One work experience of the resume.
     */
    public static class WorkExperienceListBean implements Serializable {
        /**
         * Entry and departure times are strings, not dates: their order and the validity of the
         * range are not checked here, and a null departureTime is simply an unset field.
         */
        private String companyName;
        private String entryTime;
        private String departureTime;
        private String description;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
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

    /**
     * One project experience of the resume.
     */
    public static class ProjectExperienceListBean implements Serializable {
        /**
         * Start and end times are strings with no parsing or ordering check; jobRole and
         * description are free text.
         */
        private String projectName;
        private String jobRole;
        private String startTime;
        private String endTime;
        private String description;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * One education experience of the resume.
     */
    public static class EducationExperienceListBean implements Serializable {
        /**
         * Admission and graduation times are strings, so nothing ties graduationTime to fall after
         * admissionTime; educationLevelDesc is independent of the resume-level educationDesc.
         */
        private String schoolName;
        private String professionalName;
        private String educationLevelDesc;
        private String admissionTime;
        private String graduationTime;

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
}
