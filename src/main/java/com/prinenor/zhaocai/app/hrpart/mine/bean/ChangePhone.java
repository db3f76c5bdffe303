package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * Posted after the phone number is changed; phone is the new number.
 */
public class ChangePhone implements Serializable {
    private String phone;

    public ChangePhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
