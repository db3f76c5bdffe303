/*
 * Carries one MineInfo as the data payload of a BaseBean; getData returns null until setData is
 * called.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class MineInfoBean extends BaseBean {
    private MineInfo data;

    public MineInfo getData() {
        return data;
    }

    public void setData(MineInfo data) {
        this.data = data;
    }
}
