/*
 * Holds one interview room preview: the room name, the recruiter's name, head image and position,
 * the company, an online flag and the list of jobs. It has accessors only. Its nested job type is
 * also used by InterShareInfoBean.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Preview of a recruiter's interview room as job seekers see it.
 */
public class PreviewBean implements Serializable {
    private String name;
    private String userName;
    private String orgUserHeadImg;
    private String orgUserPosition;
    private String companyName;
    /**
     * Stored as an int flag with a default of 0 until set; nothing here turns it into a boolean.
     */
    private int isOnline;
    /**
     * Null until set; readers must check before iterating.
     */
    private List<PositionListBean> positionList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrgUserHeadImg() {
        return orgUserHeadImg;
    }

    public void setOrgUserHeadImg(String orgUserHeadImg) {
        this.orgUserHeadImg = orgUserHeadImg;
    }

    public String getOrgUserPosition() {
        return orgUserPosition;
    }

    public void setOrgUserPosition(String orgUserPosition) {
        this.orgUserPosition = orgUserPosition;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public List<PositionListBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PositionListBean> positionList) {
        this.positionList = positionList;
    }

    /**
     * One job of the room.
     */
    public static class PositionListBean implements Serializable {
        /**
         * Only field of a job kept here; nothing else identifies the job, so it can't be looked up
         * from this bean alone.
         */
        private String positionName;

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
