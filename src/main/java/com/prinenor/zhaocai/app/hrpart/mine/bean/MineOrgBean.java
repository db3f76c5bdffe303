/*
 * Extends BaseBean with a single data field holding an OrgBean, read and written through a plain
 * getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class MineOrgBean extends BaseBean {
    private OrgBean data;

    public OrgBean getData() {
        return data;
    }

    public void setData(OrgBean data) {
        this.data = data;
    }
}
