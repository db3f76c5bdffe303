/*
 * Wraps a list of ConversationObj entries in data on top of what BaseBean carries, with nothing
 * beyond get and set.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

public class ConversationBean extends BaseBean {

    private List<ConversationObj> data;

    /**
     * Returns the stored list itself, or null if setData was never called.
     */
    public List<ConversationObj> getData() {
        return data;
    }

    public void setData(List<ConversationObj> data) {
        this.data = data;
    }
}
