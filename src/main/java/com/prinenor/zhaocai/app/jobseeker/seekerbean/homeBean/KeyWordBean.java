package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper whose data is the search history.
 */
public class KeyWordBean extends BaseBean {
    private List<Keyword> data;

    public List<Keyword> getData() {
        return data;
    }

    public void setData(List<Keyword> data) {
        this.data = data;
    }
}
