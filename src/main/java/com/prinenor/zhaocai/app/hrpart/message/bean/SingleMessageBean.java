/*
 * Response wrapper extending BaseBean for one chat record, whose data field carries a single
 * MessageListBean.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * 聊天单条记录
 */
public class SingleMessageBean extends BaseBean {
    private MessageListBean data;
    public MessageListBean getData() {

        return data;
    }

    public void setData(MessageListBean data) {
        this.data = data;
    }
}
