package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

/**
 * Order made for a hot job; orderNo is paid next.
 */
public class PublishOrderBean implements Serializable {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
