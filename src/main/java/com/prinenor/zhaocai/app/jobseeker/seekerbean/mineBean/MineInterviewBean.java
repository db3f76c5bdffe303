package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of the job seeker's interviews; count is the total.
 */
public class MineInterviewBean extends BaseBean {
    private int count;
    private List<InterviewObj> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InterviewObj> getData() {
        return data;
    }

    public void setData(List<InterviewObj> data) {
        this.data = data;
    }
}
