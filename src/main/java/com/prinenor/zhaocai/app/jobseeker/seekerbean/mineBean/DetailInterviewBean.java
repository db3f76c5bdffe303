/*
 * Carries one DetailInterviewObj as the data payload of a BaseBean, read and written through a
 * plain getter and setter.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class DetailInterviewBean extends BaseBean {

    private DetailInterviewObj data;

    public DetailInterviewObj getData() {
        return data;
    }

    public void setData(DetailInterviewObj data) {
        this.data = data;
    }
}
