/*
 * Extends BaseBean with a single data field holding a RoomBean, which getData returns as stored.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class OpenInterBean extends BaseBean {

    private RoomBean data;

    public RoomBean getData() {
        return data;
    }

    public void setData(RoomBean data) {
        this.data = data;
    }
}
