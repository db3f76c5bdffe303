package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * Cost of putting a job on top for a period.
 */
public class TdBean implements Serializable {
    private double cost;

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
