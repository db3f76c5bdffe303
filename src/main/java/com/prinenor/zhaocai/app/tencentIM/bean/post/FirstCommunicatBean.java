/*
 * Holds post, resume, seeker and communication-time details as plain public String fields that
 * callers read and write directly; the class has no behavior.
 */
package com.prinenor.zhaocai.app.tencentIM.bean.post;

public class FirstCommunicatBean {

    public String id;
    public String resumeId;
    public String postName;
    public String postInfo;
    public String wantSalary;
    public String wantPost;
    public String companyInfo;
    public String salaryRange;
    public String baseInfo;
    public String seekerName;
    public String seekerHeadImg;
    public String seekerCommuniteTime;
    public String hrCommuniteTime;
    public String resumeUpdateTime;
}
