/*
 * Extends BaseBean with a single data field holding a JobDetailBean, read and written through a
 * plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class JobManagerDetailBean extends BaseBean {
    private JobDetailBean data;

    public JobDetailBean getData() {
        return data;
    }

    public void setData(JobDetailBean data) {
        this.data = data;
    }
}
