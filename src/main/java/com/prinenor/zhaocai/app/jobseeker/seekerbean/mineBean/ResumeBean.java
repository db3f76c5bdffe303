/*
 * Wraps one ResumeData as the data payload of a BaseBean, read and written through a plain getter
 * and setter.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class ResumeBean extends BaseBean {

    private ResumeData data;

    public ResumeData getData() {
        return data;
    }

    public void setData(ResumeData data) {
        this.data = data;
    }
}
