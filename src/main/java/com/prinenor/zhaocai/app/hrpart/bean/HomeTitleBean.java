package com.prinenor.zhaocai.app.hrpart.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper whose data is the list of the recruiter's published jobs (title tabs).
 */
public class HomeTitleBean extends BaseBean {
    private List<TitleBean> data;

    public List<TitleBean> getData() {
        return data;
    }

    public void setData(List<TitleBean> data) {
        this.data = data;
    }
}
