/*
 * Serializable record of filter selections: two lists of Integer values, plus single int values
 * for salary and position, all set together in the constructor.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import java.io.Serializable;
import java.util.List;

public class FilterResultBean implements Serializable {
    private List<Integer> exData; // 经验
    private List<Integer> edData; // 学历
    private int saIndex; // 薪资
    private int positon; // 职位

    /**
     * The lists are stored as passed, not copied, so a caller that later changes its list also
     * changes this bean.
     */
    public FilterResultBean(List<Integer> exData, List<Integer> edData, int saIndex,int positon) {
        this.exData = exData;
        this.edData = edData;
        this.saIndex = saIndex;
        this.positon = positon;
    }

    public List<Integer> getExData() {
        return exData;
    }

    public void setExData(List<Integer> exData) {
        this.exData = exData;
    }

    public List<Integer> getEdData() {
        return edData;
    }

    public void setEdData(List<Integer> edData) {
        this.edData = edData;
    }

    /**
     * saIndex and positon are primitive ints and default to whatever the constructor received; an
     * index of 0 is an ordinary value, not an "unset" marker.
     */
    public int getSaIndex() {
        return saIndex;
    }

    public void setSaIndex(int saIndex) {
        this.saIndex = saIndex;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}
