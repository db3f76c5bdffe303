/*
 * Pairs an int isRecruit value with a list of strings, starting with an empty list so the getter
 * is non-null.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.util.ArrayList;
import java.util.List;

public class Recruit {

    /**
     * Package-private fields with no initialiser, so isRecruit starts at 0 until it is set.
     */
    int isRecruit;
    List<String> list;

    public Recruit() {
        // Starting with an empty ArrayList means getList returns a list callers can add to, until
        // setList replaces it.
        list=new ArrayList<>();
    }

    public int getIsRecruit() {
        return isRecruit;
    }

    public void setIsRecruit(int isRecruit) {
        this.isRecruit = isRecruit;
    }

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
