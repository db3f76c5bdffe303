/*
 * Extends BaseBean with a single data field that carries one SpecialBean record.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class SpecialInfoBean extends BaseBean {

    private SpecialBean data;

    public SpecialBean getData() {
        return data;
    }

    public void setData(SpecialBean data) {
        this.data = data;
    }
}
