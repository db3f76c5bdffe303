package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of job seekers; count is the total.
 */
public class HomeListBean extends BaseBean {
    private int count;
    private List<HomePageBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<HomePageBean> getData() {
        return data;
    }

    public void setData(List<HomePageBean> data) {
        this.data = data;
    }
}
