package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of special rooms and job fairs; count is the total.
 */
public class SpecialRoomBean extends BaseBean {
    private int count;
    private List<SpRoomBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SpRoomBean> getData() {
        return data;
    }

    public void setData(List<SpRoomBean> data) {
        this.data = data;
    }
}
