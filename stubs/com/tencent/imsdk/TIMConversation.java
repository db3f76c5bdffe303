package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM: one user's C2C conversation with a peer, kept by LocalIM.
 */
public class TIMConversation {
    private final String mOwner;
    private final String mPeer;
    private final List<TIMMessage> mMessages = new ArrayList<>();
    private long mUnread;
    private long mPeerReadSeq;

    TIMConversation(String owner, String peer) {
        mOwner = owner;
        mPeer = peer;
    }

    public long getUnreadMessageNum() {
        synchronized (LocalIM.class) {
            return mUnread;
        }
    }

    public String getPeer() {
        return mPeer;
    }

    public String getOwner() {
        return mOwner;
    }

    /** The messages, oldest first. */
    public List<TIMMessage> getMessages() {
        synchronized (LocalIM.class) {
            return new ArrayList<>(mMessages);
        }
    }

    public TIMMessage getLastMsg() {
        synchronized (LocalIM.class) {
            return mMessages.isEmpty() ? null : mMessages.get(mMessages.size() - 1);
        }
    }

    /** The owner's messages up to this sequence number have been read by the peer. */
    public long getPeerReadSeq() {
        synchronized (LocalIM.class) {
            return mPeerReadSeq;
        }
    }

    void add(TIMMessage msg, boolean incoming) {
        mMessages.add(msg);
        if (incoming) {
            mUnread++;
        }
    }

    void markRead() {
        mUnread = 0;
    }

    void setPeerReadSeq(long seq) {
        mPeerReadSeq = seq;
    }
}
