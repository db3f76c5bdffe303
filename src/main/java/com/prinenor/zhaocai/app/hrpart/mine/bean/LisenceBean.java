/*
 * A serializable record of two strings, busiLicense and certificateImg, and two int codes, status
 * and authStatus. Each field has a plain getter and setter, with no validation.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class LisenceBean implements Serializable {
    private String busiLicense;
    private String certificateImg;
    /**
     * The two codes are primitives, so they read as 0 until set; the strings read as null until
     * set.
     */
    private int status;
    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getBusiLicense() {
        return busiLicense;
    }

    public void setBusiLicense(String busiLicense) {
        this.busiLicense = busiLicense;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
