/*
 * Holds a second-level category name, a select flag and its third-level children. PostTypeActivity
 * shows these in its right list through JobAdapter. The select flag is only stored here, and
 * nothing in this class changes it.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

/**
 * Second level of the position categories.
 */
public class PositionCategoriesSecond implements Serializable {
    private String name;
    private boolean select;
    private List<PositionCategoriesThree> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PositionCategoriesThree> getChildren() {
        return children;
    }

    public void setChildren(List<PositionCategoriesThree> children) {
        this.children = children;
    }
}
