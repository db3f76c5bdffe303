/*
 * Serializable holder for the user and company details returned with the company intent reply. In
 * the shown code only status, currentNodeId and currentNodeState are read, by
 * SelectRolesActivity.startIntentStep. Every other field is plain data with a getter and setter.
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping fields therefore makes earlier serialized copies unreadable.
 */
package com.prinenor.zhaocai.app.login.selectroles.bean;

import java.io.Serializable;

public class UserDetailBean implements Serializable
{

    private String imUserSign;
    private String orgUserHeadImg;
    /**
     * Kept separate from currentNodeState; routing never reads it.
     */
    private int approvalState;
    private String phoneNo;
    private String wechatNo;
    private int roomVoice;
    private String roomName;
    private int roomId;
    private int activePosCount;
    private String imAccount;
    /**
     * The only double-valued field; other numeric fields are ints.
     */
    private double balance;
    private int chatCount;
    private int collectCount;
    /**
     * startIntentStep handles 0 to 5 when status is 0: 0 opens user authentication, 1 company
     * choice, 2 and 3 the name card, 4 company auth and 5 the audit or main page.
     */
    private int currentNodeId;
    private String currentNodeCause;
    /**
     * Consulted only when currentNodeId is 5: value 2 opens the main page, and any other value is
     * passed to AuditActivity.
     */
    private int currentNodeState;
    private int isSvip;
    private int pendingInterviewCount;
    private String position;
    /**
     * 1 goes straight to the recruitment main page and 0 routes by node. If the reply leaves this
     * and currentNodeId unset, both stay 0, which routes to user authentication.
     */
    private int status;
    private String userName;
    private String companyName;
    /**
     * Accessors below are plain reads and writes with no checks, so null strings and zero counts
     * pass through unchanged.
     */
    public int getApprovalState()
    {
        return approvalState;
    }

    public void setApprovalState(int approvalState)
    {
        this.approvalState = approvalState;
    }

    public String getImUserSign()
    {
        return imUserSign;
    }

    public void setImUserSign(String imUserSign)
    {
        this.imUserSign = imUserSign;
    }

    public String getImAccount()
    {
        return imAccount;
    }

    public void setImAccount(String imAccount)
    {
        this.imAccount = imAccount;
    }

    public String getCurrentNodeCause()
    {
        return currentNodeCause;
    }

    public void setCurrentNodeCause(String currentNodeCause)
    {
        this.currentNodeCause = currentNodeCause;
    }

    public int getIsSvip()
    {
        return isSvip;
    }

    public void setIsSvip(int isSvip)
    {
        this.isSvip = isSvip;
    }

    public String getOrgUserHeadImg()
    {
        return orgUserHeadImg;
    }

    public void setOrgUserHeadImg(String orgUserHeadImg)
    {
        this.orgUserHeadImg = orgUserHeadImg;
    }

    public String getPhoneNo()
    {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo)
    {
        this.phoneNo = phoneNo;
    }

    public String getWechatNo()
    {
        return wechatNo;
    }

    public void setWechatNo(String wechatNo)
    {
        this.wechatNo = wechatNo;
    }

    public int getRoomVoice()
    {
        return roomVoice;
    }

    public void setRoomVoice(int roomVoice)
    {
        this.roomVoice = roomVoice;
    }

    public String getRoomName()
    {
        return roomName;
    }

    public void setRoomName(String roomName)
    {
        this.roomName = roomName;
    }

    public int getRoomId()
    {
        return roomId;
    }

    public void setRoomId(int roomId)
    {
        this.roomId = roomId;
    }

    public int getActivePosCount()
    {
        return activePosCount;
    }

    public void setActivePosCount(int activePosCount)
    {
        this.activePosCount = activePosCount;
    }

    public double getBalance()
    {
        return balance;
    }

    public void setBalance(double balance)
    {
        this.balance = balance;
    }

    public int getChatCount()
    {
        return chatCount;
    }

    public void setChatCount(int chatCount)
    {
        this.chatCount = chatCount;
    }

    public int getCollectCount()
    {
        return collectCount;
    }

    public void setCollectCount(int collectCount)
    {
        this.collectCount = collectCount;
    }

    public int getCurrentNodeId()
    {
        return currentNodeId;
    }

    public void setCurrentNodeId(int currentNodeId)
    {
        this.currentNodeId = currentNodeId;
    }

    public int getCurrentNodeState()
    {
        return currentNodeState;
    }

    public void setCurrentNodeState(int currentNodeState)
    {
        this.currentNodeState = currentNodeState;
    }

    public int getPendingInterviewCount()
    {
        return pendingInterviewCount;
    }

    public void setPendingInterviewCount(int pendingInterviewCount)
    {
        this.pendingInterviewCount = pendingInterviewCount;
    }

    public String getPosition()
    {
        return position;
    }

    public void setPosition(String position)
    {
        this.position = position;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
}
