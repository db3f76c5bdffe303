package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of the interview room feed; count is the total.
 */
public class DynamicListBean extends BaseBean {
    private int count;
    private List<DynamicBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DynamicBean> getData() {
        return data;
    }

    public void setData(List<DynamicBean> data) {
        this.data = data;
    }
}
