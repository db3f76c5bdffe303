package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * Stand-in for TUIKit: hears messages that reach the user, on the main thread.
 */
public abstract class IMEventListener {

    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
