package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for TUIKit: the settings handed to TUIKit.init.
 */
public class TUIKitConfigs {
    private boolean showRead;

    /** Whether the chat marks the user's own messages as read or unread by the peer. */
    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public boolean isShowRead() {
        return showRead;
    }
}
