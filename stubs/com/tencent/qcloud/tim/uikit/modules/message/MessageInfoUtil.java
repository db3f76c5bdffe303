package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for TUIKit: builds the messages a chat sends, and the MessageInfo of a stored message.
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return new MessageInfo(msg, true, null);
    }

    /** data: the payload (JSON), desc: its kind; the flags are MessageInfo's drawing flags. */
    public static MessageInfo buildCustomMessage(String data, String desc, boolean customSelf, boolean showBackground) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = new MessageInfo(msg, true, null);
        info.setCustomSelf(customSelf);
        info.setShowBackground(showBackground);
        return info;
    }

    /** A stored message as viewer sees it. */
    public static MessageInfo fromTIMMessage(TIMMessage msg, String viewer) {
        return new MessageInfo(msg, msg.getSender() != null && msg.getSender().equals(viewer), msg.getSender());
    }
}
