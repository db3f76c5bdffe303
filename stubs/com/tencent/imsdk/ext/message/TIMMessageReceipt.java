package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;

/**
 * Stand-in for Tencent IM: tells a sender that the peer has read the conversation.
 */
public class TIMMessageReceipt {
    private final TIMConversation conversation;
    private final long timestamp;

    public TIMMessageReceipt(TIMConversation conversation, long timestamp) {
        this.conversation = conversation;
        this.timestamp = timestamp;
    }

    /** The receiving user's conversation with the reader. */
    public TIMConversation getConversation() {
        return conversation;
    }

    /** When the peer read it, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
