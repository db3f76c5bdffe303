/*
 * Holds one job seeker who looked at the recruiter's jobs. It stores the seeker's id, head image,
 * name, education, work years and age, and the name, id and salary level of the job viewed. It has
 * accessors only.
 */
package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

/**
 * One job seeker who looked at the recruiter's jobs.
 */
public class LookBean implements Serializable {
    private int id;
    /**
     * Id of the job that was viewed, distinct from id above, which belongs to this row.
     */
    private int positionId;
    private String headImg;
    private String realName;
    private String educationDesc;
    /**
     * Work years are kept as text as received, while age is an int that stays 0 until set.
     */
    private String workingLife;
    private int age;
    private String positionName;
    /**
     * Stored as received; the job detail screen shows the value "0-0" as 面议, but nothing here
     * does.
     */
    private String salaryLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSalaryLevel() {
        return salaryLevel;
    }

    public void setSalaryLevel(String salaryLevel) {
        this.salaryLevel = salaryLevel;
    }
}
