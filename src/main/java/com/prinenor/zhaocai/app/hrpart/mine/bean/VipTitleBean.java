/*
 * Extends BaseBean with a data field holding a list of TitleBean entries, read and written through
 * a plain getter and setter.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

public class VipTitleBean extends BaseBean {
    /**
     * The list is stored by reference and is null until set; no empty-list default is provided.
     */
    private List<TitleBean> data;

    public List<TitleBean> getData() {
        return data;
    }

    public void setData(List<TitleBean> data) {
        this.data = data;
    }
}
