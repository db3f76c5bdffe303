package com.prinenor.zhaocai.app.hrpart.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper whose data is the list of companies matching a name.
 */
public class QueryCompanyBean extends BaseBean {
    private List<CompanyBean> data;

    public List<CompanyBean> getData() {
        return data;
    }

    public void setData(List<CompanyBean> data) {
        this.data = data;
    }
}
