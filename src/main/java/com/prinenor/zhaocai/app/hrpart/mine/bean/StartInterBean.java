/*
 * Extends BaseBean with a single data field holding a StartBean, read and written through a plain
 * getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class StartInterBean extends BaseBean {
    private StartBean data;

    public StartBean getData() {
        return data;
    }

    public void setData(StartBean data) {
        this.data = data;
    }
}
