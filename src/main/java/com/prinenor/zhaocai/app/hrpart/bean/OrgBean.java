/*
 * Plain data holder for one organization, with one getter and setter per field and no logic;
 * QueryOrgBean carries a list of these as its data. Nothing here checks values, so a field missing
 * from a reply stays null for the strings and 0 for the numbers.
 */
package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * One organization of a company, as listed for joining.
 */
public class OrgBean implements Serializable {
    /**
     * The only numeric key of the organization; the remaining fields are display text, apart from
     * memberNum.
     */
    private int id;
    private String organizaitonHeadImg;
    private String organizationName;
    private String companyName;
    private String industryName;
    /**
     * A plain int count; no range is enforced here.
     */
    private int memberNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganizaitonHeadImg() {
        return organizaitonHeadImg;
    }

    public void setOrganizaitonHeadImg(String organizaitonHeadImg) {
        this.organizaitonHeadImg = organizaitonHeadImg;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }
}
