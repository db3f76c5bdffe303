/*
 * Extends BaseBean with a single data field that carries one InviteBean record.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class InviteInfoBean extends BaseBean {

    private InviteBean data;

    public InviteBean getData() {
        return data;
    }

    public void setData(InviteBean data) {
        this.data = data;
    }
}
