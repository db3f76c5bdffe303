/*
 * Holds one entry of the list of special rooms and job fairs a recruiter may apply to. It stores
 * the entry's id, kind, both names, the organizers, the time span and the recruiter's application
 * status, with accessors and no logic.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * One special room (showType 0) or job fair (showType 1) a recruiter may apply to join.
 * applyStatus: 0 under review, 1 admitted, 2 refused, 3 not applied.
 */
public class SpRoomBean implements Serializable {
    private int areaId;
    private int showType;
    /**
     * Separate name fields for the two kinds; neither is derived from the other, so showType
     * decides which one a reader should show.
     */
    private String areaName;
    private String fairName;
    private String organizeCompany;
    private String coOrganizeCompany;
    /**
     * The times are strings as received; comparing them as text orders them correctly only if both
     * share one fixed format.
     */
    private String startTime;
    private String endTime;
    /**
     * Defaults to 0 until set, and 0 means under review, so a bean whose status was never set
     * reads as pending.
     */
    private int applyStatus;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFairName() {
        return fairName;
    }

    public void setFairName(String fairName) {
        this.fairName = fairName;
    }

    public String getOrganizeCompany() {
        return organizeCompany;
    }

    public void setOrganizeCompany(String organizeCompany) {
        this.organizeCompany = organizeCompany;
    }

    public String getCoOrganizeCompany() {
        return coOrganizeCompany;
    }

    public void setCoOrganizeCompany(String coOrganizeCompany) {
        this.coOrganizeCompany = coOrganizeCompany;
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

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }
}
