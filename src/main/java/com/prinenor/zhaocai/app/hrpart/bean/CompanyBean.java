package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * One company of a name search: its name and registry key.
 */
public class CompanyBean implements Serializable {
    private String name;
    private String keyNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeyNo() {
        return keyNo;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }
}
