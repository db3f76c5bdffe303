package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

/**
 * Posted after a chat is reported; id is the IM user whose conversation is removed.
 */
public class DeleteImBean implements Serializable {
    private String id;

    public DeleteImBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
