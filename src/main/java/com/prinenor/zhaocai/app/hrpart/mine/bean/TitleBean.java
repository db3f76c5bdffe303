/*
 * A serializable record of one entry: an id, a name, a status, an svipPrice, a coin value and
 * effective days. It also holds chat and hot-chat counts, isTop and autoAttend values, and a
 * maximum live position count. Every field except name is an int, and each has a plain getter and
 * setter. VipTitleBean carries a list of these records.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class TitleBean implements Serializable {
    private int autoAttend;
    private int chatTimes;
    private int coin;
    private int effectiveDays;
    private int hotChatTimes;
    private int id;
    /**
     * isTop and autoAttend are plain ints, not booleans, so any value a caller does not test for
     * passes through unchanged.
     */
    private int isTop;
    private int maxLivePosCount;
    private String name;
    private int status;
    /**
     * svipPrice is a bare int; this class applies no unit, scale or rounding to it.
     */
    private int svipPrice;

    public int getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(int svipPrice) {
        this.svipPrice = svipPrice;
    }

    public int getAutoAttend() {
        return autoAttend;
    }

    public void setAutoAttend(int autoAttend) {
        this.autoAttend = autoAttend;
    }

    public int getChatTimes() {
        return chatTimes;
    }

    public void setChatTimes(int chatTimes) {
        this.chatTimes = chatTimes;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getEffectiveDays() {
        return effectiveDays;
    }

    public void setEffectiveDays(int effectiveDays) {
        this.effectiveDays = effectiveDays;
    }

    public int getHotChatTimes() {
        return hotChatTimes;
    }

    public void setHotChatTimes(int hotChatTimes) {
        this.hotChatTimes = hotChatTimes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getMaxLivePosCount() {
        return maxLivePosCount;
    }

    public void setMaxLivePosCount(int maxLivePosCount) {
        this.maxLivePosCount = maxLivePosCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
