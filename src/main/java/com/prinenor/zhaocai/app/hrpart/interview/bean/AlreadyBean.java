package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * One job fair or special room the recruiter has joined.
 */
public class AlreadyBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
