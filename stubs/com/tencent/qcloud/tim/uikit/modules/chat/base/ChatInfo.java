package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/**
 * Stand-in for TUIKit: which conversation a chat shows (the peer's user ID), with the names the
 * app shows and the recruiter's org user ID that the app reports with.
 */
public class ChatInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private TIMConversationType type = TIMConversationType.C2C;
    private String chatName;
    private String companyName;
    private String orgUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getOrgUserId() {
        return orgUserId;
    }

    public void setOrgUserId(String orgUserId) {
        this.orgUserId = orgUserId;
    }
}
