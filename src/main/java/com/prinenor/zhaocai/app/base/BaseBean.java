package com.prinenor.zhaocai.app.base;

import java.io.Serializable;

/**
 * Common part of every backend reply: code 0 is success, 1 an expired login (HttpEngine turns it
 * into a TokenInvalidEvent), any other code a failure explained by msg.
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
