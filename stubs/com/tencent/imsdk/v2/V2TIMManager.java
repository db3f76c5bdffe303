package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM (v2 API): entry point to the conversation manager.
 */
public class V2TIMManager {

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }
}
