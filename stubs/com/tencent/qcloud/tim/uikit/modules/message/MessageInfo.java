package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * Stand-in for TUIKit: a message as a chat shows it: its IM message, whether the viewing user sent
 * it, and two drawing flags (customSelf: a custom card laid out on its own, without avatars;
 * showBackground: a custom card inside the side's bubble).
 */
public class MessageInfo {
    private final TIMMessage timMessage;
    private boolean self;
    private String fromUser;
    private boolean customSelf;
    private boolean showBackground;

    MessageInfo(TIMMessage timMessage, boolean self, String fromUser) {
        this.timMessage = timMessage;
        this.self = self;
        this.fromUser = fromUser;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public TIMElem getElement() {
        return timMessage.getElementCount() > 0 ? timMessage.getElement(0) : null;
    }

    public boolean isSelf() {
        return self;
    }

    public String getFromUser() {
        return fromUser;
    }

    /** Marks the message as sent by the viewing user fromUser. */
    public void markSent(String fromUser) {
        this.fromUser = fromUser;
        this.self = true;
    }

    public boolean isCustomSelf() {
        return customSelf;
    }

    public void setCustomSelf(boolean customSelf) {
        this.customSelf = customSelf;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }
}
