/*
 * Pairs a group name with its list of ChildrenDataBean. children holds whatever was set, so it is
 * null when the data leaves it out, and readers have to allow for that.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

/**
 * An industry group with its industries.
 */
public class CompanyIntryBean implements Serializable {
    private String name;
    private List<ChildrenDataBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenDataBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDataBean> children) {
        this.children = children;
    }
}
