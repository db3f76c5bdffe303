/*
 * Carries the company profile as a serializable bean with a getter and setter per field and no
 * logic. Industry and scale each come as a pair of an int code and its text. The environment
 * photos appear both as one string and as a list.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The company profile the recruiter edits.
 */
public class CompanyInfoBean implements Serializable {
    private String companyName;
    private String abbreviation;
    private String headImg;
    /**
     * Code and description are separate fields, and setting one leaves the other unchanged, so a
     * change must update both.
     */
    private int industryType;
    private String industryTypeDesc;
    /**
     * Scale follows the same code-plus-text pattern as industryType.
     */
    private int companyScale;
    private String companyScaleDesc;
    private String introduction;
    /**
     * The environment photos as a single string. Nothing here splits it or keeps it in step with
     * environmentList.
     */
    private String environment;
    /**
     * The photos as a list of strings, the form PicAdapter takes. It may be null, because no
     * default is set.
     */
    private List<String> environmentList;
    private String address;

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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIndustryType() {
        return industryType;
    }

    public void setIndustryType(int industryType) {
        this.industryType = industryType;
    }

    public String getIndustryTypeDesc() {
        return industryTypeDesc;
    }

    public void setIndustryTypeDesc(String industryTypeDesc) {
        this.industryTypeDesc = industryTypeDesc;
    }

    public int getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(int companyScale) {
        this.companyScale = companyScale;
    }

    public String getCompanyScaleDesc() {
        return companyScaleDesc;
    }

    public void setCompanyScaleDesc(String companyScaleDesc) {
        this.companyScaleDesc = companyScaleDesc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public List<String> getEnvironmentList() {
        return environmentList;
    }

    public void setEnvironmentList(List<String> environmentList) {
        this.environmentList = environmentList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
