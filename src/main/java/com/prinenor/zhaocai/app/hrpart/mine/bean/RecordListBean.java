/*
 * A serializable row model that TopJobAdapter reads. It holds a position's name, salary level,
 * city and district names, and start and end dates. It also holds pairs of an int code and display
 * text for the education requirement, the experience requirement and the top state. All fields
 * have plain getters and setters without checks.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class RecordListBean implements Serializable {
    private String cityName;
    private String districtName;
    /**
     * Each int code sits next to a matching Desc string. For education and experience,
     * TopJobAdapter shows only the Desc text, never the codes.
     */
    private int educationRequire;
    private String educationRequireDesc;
    private String endDate;
    private int experienceRequire;
    private String experienceRequireDesc;
    /**
     * id is a primitive int and reads 0 until set, so 0 here cannot be told apart from an id that
     * was never supplied.
     */
    private int id;
    private String positionName;
    private String salaryLevel;
    /**
     * startDate and endDate are opaque strings that TopJobAdapter joins as "start - end".
     */
    private String startDate;
    /**
     * TopJobAdapter compares topState with 1 to choose the label colour, while the label text
     * itself is topStateDesc.
     */
    private int topState;
    private String topStateDesc;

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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getTopState() {
        return topState;
    }

    public void setTopState(int topState) {
        this.topState = topState;
    }

    public String getTopStateDesc() {
        return topStateDesc;
    }

    public void setTopStateDesc(String topStateDesc) {
        this.topStateDesc = topStateDesc;
    }
}
