package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of top-job records; count is the total.
 */
public class TopRecordListBean extends BaseBean {
    private int count;
    private List<RecordListBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RecordListBean> getData() {
        return data;
    }

    public void setData(List<RecordListBean> data) {
        this.data = data;
    }
}
