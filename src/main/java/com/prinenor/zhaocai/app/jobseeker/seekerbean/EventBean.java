package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;

/**
 * Posted with the job content text typed on JobContentActivity.
 */
public class EventBean implements Serializable {
    private String content;

    public EventBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
