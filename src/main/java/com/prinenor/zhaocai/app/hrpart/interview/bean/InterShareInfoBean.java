/*
 * Carries what a share card draws for an interview room: the recruiter's name, head image and
 * position, the company, the room title and the jobs. It holds data only.
 */
package com.prinenor.zhaocai.app.hrpart.interview.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the share card of a recruiter's interview room shows.
 */
public class InterShareInfoBean implements Serializable {
    private String realName;
    private String headImg;
    private String companyName;
    private String position;
    private String roomTitle;
    /**
     * Reuses PreviewBean's nested job type, so the share card and the room preview share one job
     * shape, and a field added there appears in both.
     */
    private List<PreviewBean.PositionListBean> positionList;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public List<PreviewBean.PositionListBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<PreviewBean.PositionListBean> positionList) {
        this.positionList = positionList;
    }
}
