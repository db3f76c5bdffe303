/*
 * Pairs a title string with an int unReadFlag, both given to the constructor and changeable later
 * through setters.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean;

public class TitleBean {
    private String titleName;
    /**
     * An int rather than a boolean, so it keeps whatever value is passed in; nothing here limits
     * its range.
     */
    private int unReadFlag;

    public TitleBean(String titleName, int unReadFlag) {
        this.titleName = titleName;
        this.unReadFlag = unReadFlag;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getUnReadFlag() {
        return unReadFlag;
    }

    public void setUnReadFlag(int unReadFlag) {
        this.unReadFlag = unReadFlag;
    }
}
