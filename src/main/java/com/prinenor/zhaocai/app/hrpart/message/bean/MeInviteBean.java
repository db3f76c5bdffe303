/*
 * Response wrapper extending BaseBean whose data field carries a single InviteBean holding the
 * interview id.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * 面试邀请
 */
public class MeInviteBean extends BaseBean {
    private InviteBean data;
    public InviteBean getData() {
        return data;
    }

    public void setData(InviteBean data) {
        this.data = data;
    }
}
