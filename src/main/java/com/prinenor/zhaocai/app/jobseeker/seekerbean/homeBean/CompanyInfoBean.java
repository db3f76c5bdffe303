package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of a company search; count is the total.
 */
public class CompanyInfoBean extends BaseBean {
    private int count;
    private List<CompanyInfo> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CompanyInfo> getData() {
        return data;
    }

    public void setData(List<CompanyInfo> data) {
        this.data = data;
    }
}
