/*
 * Wraps one SunCodeObj as the data payload of a BaseBean; the getter returns null until the setter
 * is called.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.SunCodeObj;

public class SunCodeBean extends BaseBean {

    private SunCodeObj data;

    public SunCodeObj getData() {
        return data;
    }

    public void setData(SunCodeObj data) {
        this.data = data;
    }
}
