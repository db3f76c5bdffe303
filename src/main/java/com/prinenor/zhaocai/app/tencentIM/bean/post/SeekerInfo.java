/*
 * Plain holder of a seeker's profile fields, with getters and setters that store values unchecked.
 * It is Serializable, so it can travel inside the Serializable objects that carry it.
 */
package com.prinenor.zhaocai.app.tencentIM.bean.post;

import java.io.Serializable;

/**
 * The job seeker who started a chat, as carried in PostData.
 */
public class SeekerInfo implements Serializable {
    private int id;
    private String realName;
    /**
     * Stored as a plain string; nothing here loads or checks it.
     */
    private String headImg;
    /**
     * Primitive, so an unset age reads as 0.
     */
    private int age;
    private String educationDesc;
    private String workingLife;
    private String position;
    /**
     * Kept as text like the other descriptions; nothing here parses it.
     */
    private String salaryLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public String getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(String workingLife) {
        this.workingLife = workingLife;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }
}
