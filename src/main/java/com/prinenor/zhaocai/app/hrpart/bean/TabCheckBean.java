package com.prinenor.zhaocai.app.hrpart.bean;

import java.io.Serializable;

/**
 * Asks the recruiter main screen to switch tab; num 1 is the interview tab.
 */
public class TabCheckBean implements Serializable {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
