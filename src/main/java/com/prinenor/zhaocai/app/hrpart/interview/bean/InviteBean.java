/*
 * Holds one fair or invitation record as plain fields, each with a getter and setter and no logic
 * of its own. It implements Serializable, so a whole record can be written into an Intent or
 * Bundle. InviteInfoBean carries it as its data payload.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;
import java.util.List;

public class InviteBean implements Serializable {

    /**
     * All time values are kept as text exactly as they were set; nothing here parses, compares or
     * validates them.
     */
    private String approvalTime;
    private String cityName;
    private String coOrganizeCompany;
    private String districtName;
    private String endTime;
    private String fairName;
    /**
     * A numeric type code kept next to fairTypeDesc; the two are set independently and nothing
     * here keeps them in agreement.
     */
    private int fairType;
    private String fairTypeDesc;
    /**
     * A primitive int, so a record whose id was never set reads as 0, not null.
     */
    private int id;
    private String organizeCompany;
    private String preJoinTime;
    /**
     * The state code is stored as given; no range or allowed set is enforced.
     */
    private int state;

    private String theme;
    /**
     * Co-organizers as a list, separate from the single coOrganizeCompany string; setCoOrgList
     * stores the given reference without copying it, so later changes to that list show through
     * getCoOrgList.
     */
    private List<String> coOrgList;

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCoOrganizeCompany() {
        return coOrganizeCompany;
    }

    public void setCoOrganizeCompany(String coOrganizeCompany) {
        this.coOrganizeCompany = coOrganizeCompany;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFairName() {
        return fairName;
    }

    public void setFairName(String fairName) {
        this.fairName = fairName;
    }

    public int getFairType() {
        return fairType;
    }

    public void setFairType(int fairType) {
        this.fairType = fairType;
    }

    public String getFairTypeDesc() {
        return fairTypeDesc;
    }

    public void setFairTypeDesc(String fairTypeDesc) {
        this.fairTypeDesc = fairTypeDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrganizeCompany() {
        return organizeCompany;
    }

    public void setOrganizeCompany(String organizeCompany) {
        this.organizeCompany = organizeCompany;
    }

    public String getPreJoinTime() {
        return preJoinTime;
    }

    public void setPreJoinTime(String preJoinTime) {
        this.preJoinTime = preJoinTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public List<String> getCoOrgList() {
        return coOrgList;
    }

    public void setCoOrgList(List<String> coOrgList) {
        this.coOrgList = coOrgList;
    }
}
