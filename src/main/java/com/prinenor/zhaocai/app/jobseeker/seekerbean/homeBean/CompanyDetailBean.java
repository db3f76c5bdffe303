/*
 * Wraps a company detail response: the response code comes from BaseBean, and data holds one
 * CompanyInfo. CompanyInfo carries the company's text fields, a list of environment strings and a
 * list of CompanyPost. Each CompanyPost is one hot position with its own id, salary, recruiter,
 * place and coordinates. Every member is a plain field with a getter and setter and no checks, so
 * anything the response leaves out stays null or zero.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper of a company's detail page.
 */
public class CompanyDetailBean extends BaseBean {
    /**
     * Null when the response carries no company object.
     */
    private CompanyInfo data;

    public CompanyInfo getData() {
        return data;
    }

    public void setData(CompanyInfo data) {
        this.data = data;
    }

    /**
     * The company and its hot positions.
     */
    public static class CompanyInfo implements Serializable {
        /**
         * companyName and abbreviation are separate fields, so either can be null while the other
         * is set.
         */
        private String companyName;
        private String abbreviation;
        /**
         * Scale and industry arrive as ready-made description strings rather than codes, and are
         * kept exactly as received.
         */
        private String companyScaleDesc;
        private String industryTypeDesc;
        private String introduction;
        /**
         * startDate and registCapi are plain strings, with no date parsing or number conversion,
         * so any format or unit stays as received.
         */
        private String startDate;
        private String registCapi;
        private String operName;
        private String address;
        /**
         * Null when absent, as is hotPositionList; an empty list and a missing one are different
         * values here.
         */
        private List<String> environmentList;
        private List<CompanyPost> hotPositionList;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getCompanyScaleDesc() {
            return companyScaleDesc;
        }

        public void setCompanyScaleDesc(String companyScaleDesc) {
            this.companyScaleDesc = companyScaleDesc;
        }

        public String getIndustryTypeDesc() {
            return industryTypeDesc;
        }

        public void setIndustryTypeDesc(String industryTypeDesc) {
            this.industryTypeDesc = industryTypeDesc;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getRegistCapi() {
            return registCapi;
        }

        public void setRegistCapi(String registCapi) {
            this.registCapi = registCapi;
        }

        public String getOperName() {
            return operName;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<String> getEnvironmentList() {
            return environmentList;
        }

        public void setEnvironmentList(List<String> environmentList) {
            this.environmentList = environmentList;
        }

        public List<CompanyPost> getHotPositionList() {
            return hotPositionList;
        }

        public void setHotPositionList(List<CompanyPost> hotPositionList) {
            this.hotPositionList = hotPositionList;
        }
    }

    /**
     * One hot position of the company.
     */
    public static class CompanyPost implements Serializable {
        /**
         * The numeric position id; an absent id reads as 0.
         */
        private int id;
        private String positionName;
        /**
         * Salary is a text value, not a number, so ranges and units stay inside the string.
         */
        private String salaryLevel;
        private String orgName;
        /**
         * The recruiter's name and title are two separate strings.
         */
        private String recruiter;
        private String recruiterPosition;
        /**
         * cityName and workPlace are separate strings, and the two desc fields are description
         * texts rather than codes.
         */
        private String cityName;
        private String experienceRequireDesc;
        private String educationRequireDesc;
        private String workPlace;
        /**
         * Coordinates default to 0.0 when missing, so a post without a location reads as the point
         * 0,0, and these fields alone cannot tell the two apart.
         */
        private double lat;
        private double lng;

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

        public String getRecruiterPosition() {
            return recruiterPosition;
        }

        public void setRecruiterPosition(String recruiterPosition) {
            this.recruiterPosition = recruiterPosition;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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
    }
}
