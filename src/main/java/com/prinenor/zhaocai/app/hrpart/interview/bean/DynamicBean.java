/*
 * Holds one event of the room feed: its type, a creation time and description, and the name and id
 * of the job seeker and of the job it concerns. It has getters and setters only.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;

/**
 * One event of the interview room feed (types 1-4 concern a job seeker, 5 and up a job).
 */
public class DynamicBean implements Serializable {
    private int type;
    /**
     * Kept as the text received; nothing here parses or orders it.
     */
    private String createTime;
    private String description;
    private String seekName;
    private String positionName;
    /**
     * Both ids default to 0 until set, so a missing id reads as 0.
     */
    private int resumeId;
    private int positionId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSeekName() {
        return seekName;
    }

    public void setSeekName(String seekName) {
        this.seekName = seekName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getResumeId() {
        return resumeId;
    }

    public void setResumeId(int resumeId) {
        this.resumeId = resumeId;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }
}
