/*
 * Extends BaseBean with a single data field holding a RemitBean, read and written through a plain
 * getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class OrgRemitBean extends BaseBean {
    private RemitBean data;

    public RemitBean getData() {
        return data;
    }

    public void setData(RemitBean data) {
        this.data = data;
    }
}
