/*
 * Extends BaseBean with a single data field that carries one PreviewBean record.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class PreviewInfoBean extends BaseBean {

    private PreviewBean data;

    public PreviewBean getData() {
        return data;
    }

    public void setData(PreviewBean data) {
        this.data = data;
    }
}
