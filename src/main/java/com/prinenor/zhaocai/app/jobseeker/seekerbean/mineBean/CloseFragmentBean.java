/*
 * Serializable holder for a single PositionCategoriesThree value, set through the one-argument
 * constructor or the setter. The no-argument constructor leaves it null until set.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;

import java.io.Serializable;

public class CloseFragmentBean implements Serializable {
    private PositionCategoriesThree positionCategoriesThree;

    public CloseFragmentBean() {
    }

    public CloseFragmentBean(PositionCategoriesThree positionCategoriesThree) {
        this.positionCategoriesThree = positionCategoriesThree;
    }

    public PositionCategoriesThree getPositionCategoriesThree() {
        return positionCategoriesThree;
    }

    public void setPositionCategoriesThree(PositionCategoriesThree positionCategoriesThree) {
        this.positionCategoriesThree = positionCategoriesThree;
    }
}
