/*
 * Wraps one SettingsObj as the data payload of a BaseBean, read and written through a plain getter
 * and setter.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class SettingsBean extends BaseBean {

    private SettingsObj data;

    public SettingsObj getData() {
        return data;
    }

    public void setData(SettingsObj data) {
        this.data = data;
    }
}
