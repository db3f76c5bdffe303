package com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of interview rooms and job fairs; count is the total.
 */
public class InterviewBean extends BaseBean {
    private int count;
    private List<InterviewData> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InterviewData> getData() {
        return data;
    }

    public void setData(List<InterviewData> data) {
        this.data = data;
    }
}
