/*
 * Serializable holder for a single int close value, set in the constructor and changeable through
 * its setter.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;

public class CloseBean implements Serializable {
    private int close;

    public CloseBean(int close){
        this.close = close;
    }
    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }
}
