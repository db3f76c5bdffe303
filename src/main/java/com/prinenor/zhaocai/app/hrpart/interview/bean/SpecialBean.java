/*
 * Holds the state of one application to a special room: an approval code, when it was decided and
 * the room's area, city and district names. It has accessors only.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * State of the recruiter's application to a special room.
 */
public class SpecialBean implements Serializable {
    /**
     * Int code that defaults to 0 until set; its meanings are not defined in this class.
     */
    private int approvalState;
    private String approvalTime;
    /**
     * Area, city and district are kept as separate strings, so any combined place text is built by
     * the reader.
     */
    private String areaName;
    private String cityName;
    private String districtName;

    public int getApprovalState() {
        return approvalState;
    }

    public void setApprovalState(int approvalState) {
        this.approvalState = approvalState;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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
}
