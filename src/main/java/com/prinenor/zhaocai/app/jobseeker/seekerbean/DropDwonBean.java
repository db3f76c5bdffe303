package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * Response wrapper whose data is the drop-down dictionary (DropDownObj).
 */
public class DropDwonBean extends BaseBean {
    private DropDownObj data;

    public DropDownObj getData() {
        return data;
    }

    public void setData(DropDownObj data) {
        this.data = data;
    }
}
