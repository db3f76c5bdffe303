/*
 * Extends BaseBean with a single data field holding a VipInfoBean, read and written through a
 * plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class SuperVipInfoBean extends BaseBean {
    private VipInfoBean data;

    public VipInfoBean getData() {
        return data;
    }

    public void setData(VipInfoBean data) {
        this.data = data;
    }
}
