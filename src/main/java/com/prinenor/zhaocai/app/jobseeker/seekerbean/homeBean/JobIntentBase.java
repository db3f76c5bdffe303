/*
 * Wraps a single JobIntentData in data on top of BaseBean, with plain get and set only.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class JobIntentBase extends BaseBean {

    private JobIntentData data;

    public JobIntentData getData() {
        return data;
    }

    public void setData(JobIntentData data) {
        this.data = data;
    }


}
