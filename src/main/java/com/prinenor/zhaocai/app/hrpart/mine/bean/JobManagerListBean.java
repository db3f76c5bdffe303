package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of the recruiter's jobs; count is the total.
 */
public class JobManagerListBean extends BaseBean {
    private int count;
    private List<JobManagerBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<JobManagerBean> getData() {
        return data;
    }

    public void setData(List<JobManagerBean> data) {
        this.data = data;
    }
}
