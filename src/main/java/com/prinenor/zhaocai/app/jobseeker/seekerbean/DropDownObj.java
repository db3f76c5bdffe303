/*
 * Serializable container for the option lists behind the app's drop-down pickers, plus a nested
 * citys object for city choices. Most lists share the EducationTypeDropData element type. Industry
 * types use CompanyIntryBean and position categories use PositionCategoriesFirst, so code reading
 * those two must handle a different element class. No field is initialised, so every getter
 * returns null until the matching setter has run.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

public class DropDownObj implements Serializable {


    /**
     * Holds the hot-city list and the grouped city lists together, rather than storing them as a
     * flat list in this class.
     */
    private citys citys;
    /**
     * Company scale, education, experience, feedback, job-wanted and salary options all use the
     * same element type, so one adapter or picker type can show any of them.
     */
    private List<EducationTypeDropData> companyScaleDropData;
    private List<EducationTypeDropData> educationLevelDropData;
    private List<EducationTypeDropData> educationTypeDropData;
    private List<EducationTypeDropData> experienceLevelDropData;
    private List<EducationTypeDropData> feedbackInfoList;
    /**
     * Unlike its neighbours, this list holds CompanyIntryBean elements.
     */
    private List<CompanyIntryBean> industryTypeDropData;
    private List<EducationTypeDropData> jobWantedDropData;
    private List<EducationTypeDropData> salaryLevelDropData;
    /**
     * Position categories use PositionCategoriesFirst elements, which suggests a separate
     * structure for these options.
     */
    private List<PositionCategoriesFirst> positionCategories;


    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<CompanyIntryBean> getIndustryTypeDropData() {
        return industryTypeDropData;
    }

    public void setIndustryTypeDropData(List<CompanyIntryBean> industryTypeDropData) {
        this.industryTypeDropData = industryTypeDropData;
    }

    public citys getCitys() {
        return citys;
    }

    /**
     * For Java serialization of the whole object to succeed, this value and every list instance
     * and element must be serializable as well; citys is declared Serializable.
     */
    public void setCitys(citys citys) {
        this.citys = citys;
    }

    public List<EducationTypeDropData> getCompanyScaleDropData() {
        return companyScaleDropData;
    }

    public void setCompanyScaleDropData(List<EducationTypeDropData> companyScaleDropData) {
        this.companyScaleDropData = companyScaleDropData;
    }

    public List<EducationTypeDropData> getEducationLevelDropData() {
        return educationLevelDropData;
    }

    public void setEducationLevelDropData(List<EducationTypeDropData> educationLevelDropData) {
        this.educationLevelDropData = educationLevelDropData;
    }

    public List<EducationTypeDropData> getEducationTypeDropData() {
        return educationTypeDropData;
    }

    public void setEducationTypeDropData(List<EducationTypeDropData> educationTypeDropData) {
        this.educationTypeDropData = educationTypeDropData;
    }

    public List<EducationTypeDropData> getExperienceLevelDropData() {
        return experienceLevelDropData;
    }

    public void setExperienceLevelDropData(List<EducationTypeDropData> experienceLevelDropData) {
        this.experienceLevelDropData = experienceLevelDropData;
    }

    public List<EducationTypeDropData> getFeedbackInfoList() {
        return feedbackInfoList;
    }

    public void setFeedbackInfoList(List<EducationTypeDropData> feedbackInfoList) {
        this.feedbackInfoList = feedbackInfoList;
    }


    public List<EducationTypeDropData> getJobWantedDropData() {
        return jobWantedDropData;
    }

    public void setJobWantedDropData(List<EducationTypeDropData> jobWantedDropData) {
        this.jobWantedDropData = jobWantedDropData;
    }


    public List<EducationTypeDropData> getSalaryLevelDropData() {
        return salaryLevelDropData;
    }

    public void setSalaryLevelDropData(List<EducationTypeDropData> salaryLevelDropData) {
        this.salaryLevelDropData = salaryLevelDropData;
    }

    public List<PositionCategoriesFirst> getPositionCategories() {
        return positionCategories;
    }

    public void setPositionCategories(List<PositionCategoriesFirst> positionCategories) {
        this.positionCategories = positionCategories;
    }
}
