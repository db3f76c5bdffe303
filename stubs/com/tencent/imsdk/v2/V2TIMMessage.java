package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Stand-in for Tencent IM (v2 API): a message seen through its first element.
 */
public class V2TIMMessage {
    /**
     * Only a text or custom first element is mapped here: any other element leaves the type 0 and
     * both element getters null, whereas the SDK also reports image, sound, file and other element
     * types with their own getters.
     */
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private final long timestamp;

    V2TIMMessage(TIMMessage msg) {
        timestamp = msg.timestamp();
        TIMElem elem = msg.getElementCount() > 0 ? msg.getElement(0) : null;
        if (elem instanceof TIMTextElem) {
            elemType = V2TIM_ELEM_TYPE_TEXT;
            textElem = new V2TIMTextElem(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            elemType = V2TIM_ELEM_TYPE_CUSTOM;
            customElem = new V2TIMCustomElem(((TIMCustomElem) elem).getData());
        }
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
