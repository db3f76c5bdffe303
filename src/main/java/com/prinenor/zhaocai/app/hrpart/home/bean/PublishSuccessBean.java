/*
 * BaseBean subtype carrying one PublishOrderBean as data, which its accessors only store and
 * return.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class PublishSuccessBean extends BaseBean {


    private PublishOrderBean data;

    public PublishOrderBean getData() {
        return data;
    }

    public void setData(PublishOrderBean data) {
        this.data = data;
    }

}
