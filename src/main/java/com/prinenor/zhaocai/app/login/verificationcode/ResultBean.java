package com.prinenor.zhaocai.app.login.verificationcode;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * Response wrapper of a login; data is the PersonInfo that is stored as the login.
 */
public class ResultBean extends BaseBean {
    private PersonInfo data;

    public PersonInfo getData() {
        return data;
    }

    public void setData(PersonInfo data) {
        this.data = data;
    }
}
