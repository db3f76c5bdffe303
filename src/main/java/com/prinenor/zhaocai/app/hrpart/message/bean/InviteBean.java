/*
 * Serializable holder for one interview's id, read and written through a plain getter and setter
 * pair.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

/**
 * 面试详情
 */
public class InviteBean implements Serializable {
    private int jobInterviewId;

    public int getJobInterviewId() {
        return jobInterviewId;
    }

    public void setJobInterviewId(int jobInterviewId) {
        this.jobInterviewId = jobInterviewId;
    }

}
