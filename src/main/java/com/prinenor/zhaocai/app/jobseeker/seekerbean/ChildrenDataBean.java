/*
 * Holds an industry's numeric id and display name. CompanyIntryBean lists these as its children,
 * and being Serializable lets them travel in intents and bundles.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;

/**
 * One industry under an industry group.
 */
public class ChildrenDataBean implements Serializable {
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
