/*
 * BaseBean subtype carrying one HotBean as data, which its accessors store and return unchanged.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class PublishHotBean extends BaseBean {


    private HotBean data;

    public HotBean getData() {
        return data;
    }

    public void setData(HotBean data) {
        this.data = data;
    }


}
