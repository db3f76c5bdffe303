/*
 * Wraps one InterviewDetail as the data payload of a BaseBean, exposed through a plain getter and
 * setter with no checks.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class InterviewCompBean extends BaseBean {

    private InterviewDetail data;

    public InterviewDetail getData() {
        return data;
    }

    public void setData(InterviewDetail data) {
        this.data = data;
    }
}
