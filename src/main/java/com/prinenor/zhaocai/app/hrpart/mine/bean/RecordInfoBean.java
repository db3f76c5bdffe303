/*
 * A serializable record of one position's figures. It holds an id and a name, a salary level,
 * start and end dates kept as strings, and three int counters for chats, received resumes and
 * views. Every field has a plain getter and setter with no checks, so counters read 0 and strings
 * read null until set.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class RecordInfoBean implements Serializable {
    /**
     * The three counters are plain ints with no bounds here: negative values or values near
     * Integer.MAX_VALUE pass through unchanged.
     */
    private int chatNum;
    private String endDate;
    private int positionId;
    private String positionName;
    private int receiveResumeNum;
    private String salaryLevel;
    /**
     * startDate and endDate are kept as text. Nothing here parses or orders them, so any format
     * the source supplies passes through unchanged.
     */
    private String startDate;
    private int viewNum;

    public int getChatNum() {
        return chatNum;
    }

    public void setChatNum(int chatNum) {
        this.chatNum = chatNum;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getReceiveResumeNum() {
        return receiveResumeNum;
    }

    public void setReceiveResumeNum(int receiveResumeNum) {
        this.receiveResumeNum = receiveResumeNum;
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

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
}
