/*
 * A serializable holder of one int, isRemit, which is set only through the constructor; no
 * accessor reads it.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class FinishRemitBean implements Serializable {
    private int isRemit;

    public FinishRemitBean(int isRemit) {
        this.isRemit = isRemit;
    }
}
