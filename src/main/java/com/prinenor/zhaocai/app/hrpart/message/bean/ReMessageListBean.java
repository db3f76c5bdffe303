/*
 * Response wrapper extending BaseBean whose data field holds the list of MessageListBean chat
 * rows; the list stays null until set.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

public class ReMessageListBean extends BaseBean {
    private List<MessageListBean> data;

    public List<MessageListBean> getData() {
        return data;
    }

    public void setData(List<MessageListBean> data) {
        this.data = data;
    }

}
