/*
 * Holds one keyword string; the setter accepts any value, including null or empty, and applies no
 * checks.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import java.io.Serializable;

/**
 * One searched keyword.
 */
public class Keyword implements Serializable {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
