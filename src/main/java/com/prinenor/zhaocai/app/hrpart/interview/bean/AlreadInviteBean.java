package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of the job fairs and special rooms joined; count is the total.
 */
public class AlreadInviteBean extends BaseBean {
    private int count;
    private List<AlreadyBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AlreadyBean> getData() {
        return data;
    }

    public void setData(List<AlreadyBean> data) {
        this.data = data;
    }
}
