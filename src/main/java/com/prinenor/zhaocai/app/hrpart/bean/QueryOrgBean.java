package com.prinenor.zhaocai.app.hrpart.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper whose data is the list of organizations of a company.
 */
public class QueryOrgBean extends BaseBean {
    private List<OrgBean> data;

    public List<OrgBean> getData() {
        return data;
    }

    public void setData(List<OrgBean> data) {
        this.data = data;
    }
}
