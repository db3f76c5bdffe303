/*
 * BaseBean subtype that carries one ContentBean as data, with a plain getter and setter around it.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class HomeContentBean extends BaseBean {


    private ContentBean data;

    public ContentBean getData() {
        return data;
    }

    public void setData(ContentBean data) {
        this.data = data;
    }

}
