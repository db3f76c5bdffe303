/*
 * BaseBean subtype carrying one PublishBean as data, with a plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class PublishJobBean extends BaseBean {


    private PublishBean data;

    public PublishBean getData() {
        return data;
    }

    public void setData(PublishBean data) {
        this.data = data;
    }
}
