/*
 * Wraps the reply that HttpTaskFactory.getOrgCompanyInfo asks for: BaseBean plus data, a
 * CompanyInfoBean that is null until set.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * Response wrapper whose data holds a CompanyInfoBean.
 */
public class OrgCompanyBean extends BaseBean {
    private CompanyInfoBean data;

    public CompanyInfoBean getData() {
        return data;
    }

    public void setData(CompanyInfoBean data) {
        this.data = data;
    }
}
