/*
 * Carries one position as a mutable value object: each field has a plain getter and setter that
 * store and return it as given, with no validation, defaults or derived values. Strings stay null
 * and numbers stay zero until set. Because the class is Serializable and every field is a string
 * or a primitive, whole instances can be passed wherever Java serialization is used.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import java.io.Serializable;

/**
 * One position of the lists and searches.
 */
public class PostInfo implements Serializable {
    /**
     * Kept as text and independent of positionId; nothing here keeps the two in step, so setting
     * one never changes the other.
     */
    private String id;
    /**
     * An int, so a value that was never set reads as 0 and cannot be told apart from a real 0.
     */
    private int positionId;
    private String positionName;
    /**
     * Held as a string, so any salary range or unit is kept exactly as received and is never
     * parsed into numbers here.
     */
    private String salaryLevel;
    private String orgName;
    private String recruiter;
    private String recruiterName;
    private String recruiterPosition;
    private String recruiterHeadImg;
    /**
     * Stored text only; it is not computed from lat and lng, so changing the coordinates leaves it
     * unchanged unless it is also set.
     */
    private String distance;
    private String experienceRequireDesc;
    private String educationRequireDesc;
    /**
     * Province, city and district are separate fields next to workPlace; nothing here joins them,
     * so callers build any full address text themselves.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String workPlace;
    /**
     * Coordinates default to 0.0, so an instance whose coordinates were never set reports the
     * point 0.0, 0.0 rather than a missing value.
     */
    private double lat;
    private double lng;
    private String jobDescription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRecruiter() {
        return recruiter;
    }

    public void setRecruiter(String recruiter) {
        this.recruiter = recruiter;
    }

    public String getRecruiterName() {
        return recruiterName;
    }

    public void setRecruiterName(String recruiterName) {
        this.recruiterName = recruiterName;
    }

    public String getRecruiterPosition() {
        return recruiterPosition;
    }

    public void setRecruiterPosition(String recruiterPosition) {
        this.recruiterPosition = recruiterPosition;
    }

    public String getRecruiterHeadImg() {
        return recruiterHeadImg;
    }

    public void setRecruiterHeadImg(String recruiterHeadImg) {
        this.recruiterHeadImg = recruiterHeadImg;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }
}
