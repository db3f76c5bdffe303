/*
 * Groups a set of job intentions: an id, a hunt status as a code with its text, and the JobIntent
 * entries in tbJobIntentionList.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import java.io.Serializable;
import java.util.List;

public class JobIntentData implements Serializable {

    private int id;
    private int jobHuntStatus;
    private String jobHuntStatusDesc;
    /**
     * Null until set. The getter hands back the same list, so edits made through it change this
     * object's contents.
     */
    private List<JobIntent> tbJobIntentionList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJobHuntStatus() {
        return jobHuntStatus;
    }

    public void setJobHuntStatus(int jobHuntStatus) {
        this.jobHuntStatus = jobHuntStatus;
    }

    public String getJobHuntStatusDesc() {
        return jobHuntStatusDesc;
    }

    public void setJobHuntStatusDesc(String jobHuntStatusDesc) {
        this.jobHuntStatusDesc = jobHuntStatusDesc;
    }

    public List<JobIntent> getTbJobIntentionList() {
        return tbJobIntentionList;
    }

    public void setTbJobIntentionList(List<JobIntent> tbJobIntentionList) {
        this.tbJobIntentionList = tbJobIntentionList;
    }

}
