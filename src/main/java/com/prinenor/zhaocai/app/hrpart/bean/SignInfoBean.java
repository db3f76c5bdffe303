package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * IM user signature of the logged-in user.
 */
public class SignInfoBean implements Serializable {
    private String imUserSign;

    public String getImUserSign() {
        return imUserSign;
    }

    public void setImUserSign(String imUserSign) {
        this.imUserSign = imUserSign;
    }
}
