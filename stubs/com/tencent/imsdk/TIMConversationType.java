package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM: conversation kinds (the app only holds one-to-one chats).
 */
public enum TIMConversationType {
    C2C
}
