package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

/**
 * A call to be announced in the chat; call_type 1 is a voice call, 2 a video call.
 */
public class HrVideoBean implements Serializable {
    private int call_type;

    public HrVideoBean(int call_type) {
        this.call_type = call_type;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }
}
