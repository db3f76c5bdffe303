package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM: a message made of elements; LocalIM stamps sender, sequence number and
 * time (seconds) when it is sent.
 */
public class TIMMessage {
    private final List<TIMElem> mElems = new ArrayList<>();
    private String mSender;
    private long mSeq;
    private long mTimestamp;

    public int addElement(TIMElem elem) {
        mElems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return mElems.size();
    }

    public TIMElem getElement(int i) {
        return mElems.get(i);
    }

    public String getSender() {
        return mSender;
    }

    /** Sequence number in the store, 0 until sent. */
    public long getSeq() {
        return mSeq;
    }

    public long timestamp() {
        return mTimestamp;
    }

    void stamp(String sender, long seq, long timestamp) {
        mSender = sender;
        mSeq = seq;
        mTimestamp = timestamp;
    }

    @Override
    public String toString() {
        return "TIMMessage{sender=" + mSender + ", seq=" + mSeq + ", time=" + mTimestamp + ", elems=" + mElems + "}";
    }
}
