/*
 * Extends BaseBean with a single data field holding one RecordInfoBean, read and written through a
 * plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class TopRecordInfoBean extends BaseBean {
    private RecordInfoBean data;

    public RecordInfoBean getData() {
        return data;
    }

    public void setData(RecordInfoBean data) {
        this.data = data;
    }
}
