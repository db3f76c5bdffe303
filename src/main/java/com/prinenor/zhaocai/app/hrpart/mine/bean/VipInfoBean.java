/*
 * A serializable record with the same fields as TitleBean apart from svipPrice, plus dueDays and
 * resultCode. Every field except name is an int, and each has a plain getter and setter with no
 * checks. SuperVipInfoBean wraps one instance as its data.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

public class VipInfoBean implements Serializable {
    private int autoAttend;
    private int chatTimes;
    private int coin;
    /**
     * dueDays sits alongside effectiveDays, but this class does not derive one from the other, so
     * both must be supplied separately.
     */
    private int dueDays;
    private int effectiveDays;
    private int hotChatTimes;
    private int id;
    private int isTop;
    private int maxLivePosCount;
    private String name;
    /**
     * status and the other int fields default to 0, which cannot be told apart here from an
     * explicit 0.
     */
    private int status;
    /**
     * resultCode lives in this payload rather than in the SuperVipInfoBean wrapper, and reads 0
     * until set.
     */
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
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

    public int getDueDays() {
        return dueDays;
    }

    public void setDueDays(int dueDays) {
        this.dueDays = dueDays;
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
