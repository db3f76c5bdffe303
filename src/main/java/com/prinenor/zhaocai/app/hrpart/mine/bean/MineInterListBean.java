package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of the recruiter's interviews; count is the total.
 */
public class MineInterListBean extends BaseBean {
    private int count;
    private List<InterListBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InterListBean> getData() {
        return data;
    }

    public void setData(List<InterListBean> data) {
        this.data = data;
    }
}
