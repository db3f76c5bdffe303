/*
 * Holds four display fields of one job seeker as a serializable bean with getters and setters and
 * no logic. An unset age reads 0 and unset texts read null.
 */
package com.prinenor.zhaocai.app.hrpart.mine.bean;

import java.io.Serializable;

/**
 * One job seeker reached through a top (promoted) job.
 */
public class InfoListBean implements Serializable {
    private String realName;
    /**
     * Age is numeric, while working life and education come as text.
     */
    private int age;
    private String workingLife;
    private String educationDesc;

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
}
