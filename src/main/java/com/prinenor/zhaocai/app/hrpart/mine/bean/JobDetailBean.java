/*
 * Holds one published job as a serializable bean with a getter and setter per field and no logic.
 * Job type, the experience and education requirements, and status each come as a value plus its
 * display text. The place comes as city and district codes with their names, plus the workplace
 * text and coordinates.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * A published job, as its detail screen shows it and as it is edited again;
 * status 1 open, 0 paused, 2 banned.
 */
public class JobDetailBean implements Serializable {
    /**
     * Reads 0 when unset, and nothing here tells that apart from a real id.
     */
    private int id;
    private String positionName;
    /**
     * jobType is a string here, while experienceRequire and educationRequire are ints; each has
     * its own Desc field for display.
     */
    private String jobType;
    private String jobTypeDesc;
    /**
     * City and district are each a code plus a name, and changing one without the other leaves
     * them out of step.
     */
    private String cityCode;
    private String cityName;
    private String districtCode;
    /**
     * These requirement codes are ints whose meaning the bean does not hold; their Desc strings
     * carry the readable form.
     */
    private int experienceRequire;
    private String experienceRequireDesc;
    private int educationRequire;
    private String educationRequireDesc;
    /**
     * Salary is a single string, so a range is kept as text, not as numbers.
     */
    private String salaryLevel;
    private String jobDescription;
    /**
     * The workplace text sits beside lat and lng, and nothing here checks that the coordinates
     * match it.
     */
    private String workPlace;
    private String districtName;
    /**
     * Coordinates are doubles that read 0.0 when unset, which is also a valid point, so an unset
     * location cannot be told from one at 0,0.
     */
    private double lat;
    private double lng;
    /**
     * Status is the value to compare, and statusDesc is only its text. An unset status reads 0,
     * the same as paused.
     */
    private int status;
    private String statusDesc;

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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public int getExperienceRequire() {
        return experienceRequire;
    }

    public void setExperienceRequire(int experienceRequire) {
        this.experienceRequire = experienceRequire;
    }

    public String getExperienceRequireDesc() {
        return experienceRequireDesc;
    }

    public void setExperienceRequireDesc(String experienceRequireDesc) {
        this.experienceRequireDesc = experienceRequireDesc;
    }

    public int getEducationRequire() {
        return educationRequire;
    }

    public void setEducationRequire(int educationRequire) {
        this.educationRequire = educationRequire;
    }

    public String getEducationRequireDesc() {
        return educationRequireDesc;
    }

    public void setEducationRequireDesc(String educationRequireDesc) {
        this.educationRequireDesc = educationRequireDesc;
    }

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(String workPlace) {
        this.workPlace = workPlace;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
