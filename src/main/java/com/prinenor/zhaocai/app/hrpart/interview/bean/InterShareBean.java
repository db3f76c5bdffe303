/*
 * Extends BaseBean with a single data field that holds an InterShareInfoBean payload.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class InterShareBean extends BaseBean {

    private InterShareInfoBean data;

    public InterShareInfoBean getData() {
        return data;
    }

    public void setData(InterShareInfoBean data) {
        this.data = data;
    }
}
