/*
 * Extends BaseBean with a single data field holding a LisenceBean, read and written through a
 * plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class LisenceInfoBean extends BaseBean {
    private LisenceBean data;

    public LisenceBean getData() {
        return data;
    }

    public void setData(LisenceBean data) {
        this.data = data;
    }
}
