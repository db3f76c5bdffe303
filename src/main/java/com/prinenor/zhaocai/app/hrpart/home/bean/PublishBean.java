package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

/**
 * Result of publishing a job: its id and whether it was asked to be a hot job.
 */
public class PublishBean implements Serializable {
    private int positionId;
    private int isHot;

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
