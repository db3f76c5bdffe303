package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * Posted after the room introduction is saved; name is the new text.
 */
public class ChangeName implements Serializable {
    private String name;

    public ChangeName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
