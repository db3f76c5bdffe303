package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * A company found by its full name: the name and its registry key.
 */
public class CheckAllBean implements Serializable {
    private String companyName;
    private String keyNo;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }
}
