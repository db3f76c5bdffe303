package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of job seekers reached by a top job; count is the total.
 */
public class RecordInfoListBean extends BaseBean {
    private int count;
    private List<InfoListBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<InfoListBean> getData() {
        return data;
    }

    public void setData(List<InfoListBean> data) {
        this.data = data;
    }
}
