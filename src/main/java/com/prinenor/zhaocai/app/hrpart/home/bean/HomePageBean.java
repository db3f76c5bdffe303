/*
 * Flat, mutable summary of one job seeker: a numeric id plus text and number fields, each read and
 * written through plain accessors with no logic. It is Serializable, so one instance can be
 * carried whole in a Bundle.
 */
package com.prinenor.zhaocai.app.hrpart.home.bean;

import java.io.Serializable;

/**
 * One job seeker of the recruiter home list.
 */
public class HomePageBean implements Serializable {
    /**
     * id is an int that defaults to 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private int id;
    private String headImg;
    private String realName;
    private int age;
    private String workingLife;
    private String educationDesc;
    private String selfIntroduction;
    /**
     * expectedSalary and workingLife are strings, not numbers.
     */
    private String expectedSalary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(String workingLife) {
        this.workingLife = workingLife;
    }

    public String getEducationDesc() {
        return educationDesc;
    }

    public void setEducationDesc(String educationDesc) {
        this.educationDesc = educationDesc;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }
}
