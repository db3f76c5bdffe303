package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Stand-in for Tencent IM (v2 API): hears conversation changes, on the main thread.
 */
public abstract class V2TIMConversationListener {

    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
