package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

/**
 * Posted when the recruiter's chat list is counted; unRead tells whether any message is unread.
 */
public class UnReadBean implements Serializable {
    private boolean unRead;

    public UnReadBean(boolean unRead) {
        this.unRead = unRead;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }
}
