/*
 * BaseBean subtype carrying one ImInfoBean as data; the field stays null until set.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class ReImInfoBean extends BaseBean {

    private ImInfoBean data;

    public ImInfoBean getData() {
        return data;
    }

    public void setData(ImInfoBean data) {
        this.data = data;
    }

}
