package com.prinenor.zhaocai.app.hrpart.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * Response wrapper whose data is the CheckAllBean of a company looked up by name.
 */
public class CompanyAllBean extends BaseBean {
    private CheckAllBean data;

    public CheckAllBean getData() {
        return data;
    }

    public void setData(CheckAllBean data) {
        this.data = data;
    }
}
