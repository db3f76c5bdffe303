package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import java.io.Serializable;

/**
 * Posted when the home filter changes; type 1 is nearby, 0 the newest jobs.
 */
public class HomeSelectIntentBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
