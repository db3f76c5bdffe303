package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;

import java.util.List;

/**
 * Response wrapper whose data is the list of districts of a city.
 */
public class AreaBean extends BaseBean {
    private List<CityInfo> data;

    public List<CityInfo> getData() {
        return data;
    }

    public void setData(List<CityInfo> data) {
        this.data = data;
    }
}
