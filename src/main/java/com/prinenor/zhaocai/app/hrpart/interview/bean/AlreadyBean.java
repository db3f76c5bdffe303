/*
 * Serializable holder of one joined item, its id, showType and title, with getters and setters and
 * no other logic.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * One special area (showType 0) or job fair (showType 1) the recruiter has joined.
 */
public class AlreadyBean implements Serializable {
    /**
     * Both ints default to 0 until set, so an unset bean reads as a special area.
     */
    private int id;
    private int showType;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
