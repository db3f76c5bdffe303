package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMConversation;

/**
 * Stand-in for Tencent IM (v2 API): a snapshot of a C2C conversation (there are no profiles here,
 * so the show name is the peer's user ID).
 */
public class V2TIMConversation {
    private final String conversationID;
    private final String userID;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(TIMConversation c) {
        userID = c.getPeer();
        conversationID = "c2c_" + userID;
        unreadCount = (int) c.getUnreadMessageNum();
        lastMessage = new V2TIMMessage(c.getLastMsg());
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return userID;
    }

    /** No drafts are kept. */
    public String getDraftText() {
        return null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
