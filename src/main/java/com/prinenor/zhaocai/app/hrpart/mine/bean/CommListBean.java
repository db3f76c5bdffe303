package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of chatted job seekers; count is the total.
 */
public class CommListBean extends BaseBean {
    private int count;
    private List<CommBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommBean> getData() {
        return data;
    }

    public void setData(List<CommBean> data) {
        this.data = data;
    }
}
