/*
 * Carries the recruiter's organization: company details kept as text, two int markers and the
 * member list, each read and written through a plain getter and setter. Members are
 * WxEmployeeListBean rows nested in this class. Both classes implement Serializable, so the whole
 * object, member list included, can go through Java serialization as long as the list
 * implementation supports it.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The recruiter's organization with its company data and members.
 */
public class OrgBean implements Serializable {
    private String orgName;
    private String companyName;
    /**
     * Kept as a String, so no date parsing or formatting happens here.
     */
    private String startDate;
    /**
     * Also plain text; any amount or unit stays exactly as received.
     */
    private String registCapi;
    private String operName;
    /**
     * Both int markers stay 0 until set; RemitBean has an authStatus field of the same type.
     */
    private int authStatus;
    private int isAdmin;
    /**
     * Null until set. The getter returns this same list rather than a copy, so changes made
     * through it show in the bean.
     */
    private List<WxEmployeeListBean> wxEmployeeList;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public List<WxEmployeeListBean> getWxEmployeeList() {
        return wxEmployeeList;
    }

    public void setWxEmployeeList(List<WxEmployeeListBean> wxEmployeeList) {
        this.wxEmployeeList = wxEmployeeList;
    }

    /**
     * One member of the organization; status 1 active, 2 banned.
     */
    public static class WxEmployeeListBean implements Serializable {
        /**
         * An int, the same type as the orgUserId that moveOrg and setManager take.
         */
        private int id;
        private String name;
        private String headImg;
        private String position;
        /**
         * Text as received, with no time parsing.
         */
        private String activeTime;
        /**
         * Stays 0 until set, which is neither of the 1 and 2 values named in the class comment.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
