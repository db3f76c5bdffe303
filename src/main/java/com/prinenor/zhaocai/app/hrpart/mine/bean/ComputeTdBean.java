/*
 * Extends BaseBean with a single data field holding a TdBean, read and written through a plain
 * getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class ComputeTdBean extends BaseBean {
    private TdBean data;

    public TdBean getData() {
        return data;
    }

    public void setData(TdBean data) {
        this.data = data;
    }
}
