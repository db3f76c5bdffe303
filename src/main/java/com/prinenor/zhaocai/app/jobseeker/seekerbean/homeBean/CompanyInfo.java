/*
 * Holds summary data for one company: numeric scale and industry codes, each with a text
 * description, plus a hot position name, salary level, abbreviation, String id and the int
 * livePosNum. The fields are plain, with getters and setters and no validation.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

public class CompanyInfo {
    private String abbreviation;
    /**
     * companyScale and companyScaleDesc are separate fields, so setting the code does not update
     * the text, and a caller changing one must set both to keep them matching.
     */
    private int companyScale;
    private String companyScaleDesc;
    private String hotPositionName;
    /**
     * Kept as a String, so no arithmetic or range check happens here.
     */
    private String hotSalaryLevel;
    private String id;
    /**
     * Same pairing as companyScale: industryType and industryTypeDesc are stored independently.
     */
    private int industryType;
    private String industryTypeDesc;
    /**
     * Reads 0 until set, so an unset count cannot be told apart from a real zero.
     */
    private int livePosNum;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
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

    public String getHotPositionName() {
        return hotPositionName;
    }

    public void setHotPositionName(String hotPositionName) {
        this.hotPositionName = hotPositionName;
    }

    public String getHotSalaryLevel() {
        return hotSalaryLevel;
    }

    public void setHotSalaryLevel(String hotSalaryLevel) {
        this.hotSalaryLevel = hotSalaryLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getLivePosNum() {
        return livePosNum;
    }

    public void setLivePosNum(int livePosNum) {
        this.livePosNum = livePosNum;
    }
}
