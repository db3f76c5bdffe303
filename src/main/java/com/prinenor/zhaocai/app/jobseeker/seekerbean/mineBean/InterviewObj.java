/*
 * Holds one row of the interview list as a mutable bean. The getters return the stored values
 * unchanged, and the setters accept anything, including null strings.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import java.io.Serializable;

/**
 * One of the job seeker's interviews; state 0 to be accepted, 1 to be held, 2 cancelled,
 * 3 finished, 4 refused.
 */
public class InterviewObj implements Serializable {
    /**
     * An int, so an unset id reads 0.
     */
    private int id;
    private String orgLogo;
    private String companyName;
    private String positionName;
    private String salaryLevel;
    /**
     * Kept as text, so any ordering by date needs parsing elsewhere.
     */
    private String startDate;
    /**
     * Codes beyond the documented five are stored without complaint, and an unset field reads 0,
     * the same as the first code.
     */
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public void setOrgLogo(String orgLogo) {
        this.orgLogo = orgLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
