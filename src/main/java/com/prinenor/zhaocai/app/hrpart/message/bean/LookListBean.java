package com.prinenor.zhaocai.app.hrpart.message.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of "who looked at me"; count is the total.
 */
public class LookListBean extends BaseBean {
    private int count;
    private List<LookBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LookBean> getData() {
        return data;
    }

    public void setData(List<LookBean> data) {
        this.data = data;
    }
}
