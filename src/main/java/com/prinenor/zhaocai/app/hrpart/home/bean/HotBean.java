/*
 * Holds fourteen int values behind plain getters and setters that do no checks, so any int,
 * including a negative one, is stored and returned as given. The values come in pairs whose names
 * end in 1 and 2. PublishHotBean wraps one instance as its data. Being Serializable, the whole set
 * can be passed or stored as one object.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

public class HotBean implements Serializable {

    /**
     * Each field in this class reads 0 until a setter or deserialisation assigns it. The chat
     * fields form two pairs, a num and a type for each suffix.
     */
    private int chatNum1;
    private int chatNum2;
    private int chatType1;
    private int chatType2;
    /**
     * The pay fields are declared in the order one, six, three months, each with a 1 and a 2
     * variant. Their order here does not affect the accessors.
     */
    private int oneMonthPay1;
    private int oneMonthPay2;
    private int sixMonthPay1;
    private int sixMonthPay2;
    private int threeMonthPay1;
    private int threeMonthPay2;
    /**
     * The view-resume fields follow the same shape as the chat fields: a num and a type int for
     * each of the suffixes 1 and 2.
     */
    private int viewResumeNum1;
    private int viewResumeNum2;
    private int viewResumeType1;
    private int viewResumeType2;

    public int getChatNum1() {
        return chatNum1;
    }

    public void setChatNum1(int chatNum1) {
        this.chatNum1 = chatNum1;
    }

    public int getChatNum2() {
        return chatNum2;
    }

    public void setChatNum2(int chatNum2) {
        this.chatNum2 = chatNum2;
    }

    public int getChatType1() {
        return chatType1;
    }

    public void setChatType1(int chatType1) {
        this.chatType1 = chatType1;
    }

    public int getChatType2() {
        return chatType2;
    }

    public void setChatType2(int chatType2) {
        this.chatType2 = chatType2;
    }

    public int getOneMonthPay1() {
        return oneMonthPay1;
    }

    public void setOneMonthPay1(int oneMonthPay1) {
        this.oneMonthPay1 = oneMonthPay1;
    }

    public int getOneMonthPay2() {
        return oneMonthPay2;
    }

    public void setOneMonthPay2(int oneMonthPay2) {
        this.oneMonthPay2 = oneMonthPay2;
    }

    public int getSixMonthPay1() {
        return sixMonthPay1;
    }

    public void setSixMonthPay1(int sixMonthPay1) {
        this.sixMonthPay1 = sixMonthPay1;
    }

    public int getSixMonthPay2() {
        return sixMonthPay2;
    }

    public void setSixMonthPay2(int sixMonthPay2) {
        this.sixMonthPay2 = sixMonthPay2;
    }

    public int getThreeMonthPay1() {
        return threeMonthPay1;
    }

    public void setThreeMonthPay1(int threeMonthPay1) {
        this.threeMonthPay1 = threeMonthPay1;
    }

    public int getThreeMonthPay2() {
        return threeMonthPay2;
    }

    public void setThreeMonthPay2(int threeMonthPay2) {
        this.threeMonthPay2 = threeMonthPay2;
    }

    public int getViewResumeNum1() {
        return viewResumeNum1;
    }

    public void setViewResumeNum1(int viewResumeNum1) {
        this.viewResumeNum1 = viewResumeNum1;
    }

    public int getViewResumeNum2() {
        return viewResumeNum2;
    }

    public void setViewResumeNum2(int viewResumeNum2) {
        this.viewResumeNum2 = viewResumeNum2;
    }

    public int getViewResumeType1() {
        return viewResumeType1;
    }

    public void setViewResumeType1(int viewResumeType1) {
        this.viewResumeType1 = viewResumeType1;
    }

    public int getViewResumeType2() {
        return viewResumeType2;
    }

    public void setViewResumeType2(int viewResumeType2) {
        this.viewResumeType2 = viewResumeType2;
    }
}
