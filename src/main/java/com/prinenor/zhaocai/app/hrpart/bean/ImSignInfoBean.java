package com.prinenor.zhaocai.app.hrpart.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * Response wrapper whose data holds a fresh IM user signature.
 */
public class ImSignInfoBean extends BaseBean {
    private SignInfoBean data;

    public SignInfoBean getData() {
        return data;
    }

    public void setData(SignInfoBean data) {
        this.data = data;
    }
}
