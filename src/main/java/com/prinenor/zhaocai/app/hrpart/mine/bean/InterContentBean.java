/*
 * Extends BaseBean with a single data field holding an InterInfoBean, read and written through a
 * plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class InterContentBean extends BaseBean {
    private InterInfoBean data;

    public InterInfoBean getData() {
        return data;
    }

    public void setData(InterInfoBean data) {
        this.data = data;
    }
}
