package com.prinenor.zhaocai.app.hrpart.message.bean;

import java.io.Serializable;

/**
 * Interview invitation sent as a chat message and read back from it.
 */
public class SendInviteBean implements Serializable {
    /** The kind of card, as the conversation lists' previews read it from the payload. */
    private String type = "invitation";
    private int id;
    private String jobName;
    private String companyName;
    private String time;
    private String address;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
