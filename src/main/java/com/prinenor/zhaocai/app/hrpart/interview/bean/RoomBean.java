package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * The interview room just opened: its id and name.
 */
public class RoomBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
