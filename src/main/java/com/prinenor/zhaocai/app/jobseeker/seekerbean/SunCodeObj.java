/*
 * Holds only the URL of the generated code image, and is Serializable so it can be passed between
 * screens.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;

/**
 * Mini-program code image made for sharing.
 */
public class SunCodeObj implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
