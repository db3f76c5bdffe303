/*
 * Carries a single ConversationObj in data, instead of the list ConversationBean holds, on top of
 * BaseBean.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class SingleConvertBean extends BaseBean {

    private ConversationObj data;

    public ConversationObj getData() {
        return data;
    }

    public void setData(ConversationObj data) {
        this.data = data;
    }
}
