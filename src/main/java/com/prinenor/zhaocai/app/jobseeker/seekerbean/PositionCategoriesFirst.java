/*
 * Holds a first-level category name and its second-level children. PostTypeActivity lists these on
 * the left and copies the chosen one's children into the right list, treating null children as
 * none.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

/**
 * First level of the position categories.
 */
public class PositionCategoriesFirst implements Serializable {
    private String name;
    private List<PositionCategoriesSecond> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PositionCategoriesSecond> getChildren() {
        return children;
    }

    public void setChildren(List<PositionCategoriesSecond> children) {
        this.children = children;
    }
}
