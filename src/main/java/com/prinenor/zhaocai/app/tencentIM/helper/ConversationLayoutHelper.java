/*
 * Adjusts the Tencent IM conversation list. It sets the item title, preview and time text sizes to
 * 16, 12 and 10 and the avatar corner radius to 5, and keeps the unread dot shown. It holds no
 * state; the one static method is called with the layout to change.
 */
package com.prinenor.zhaocai.app.tencentIM.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    /**
     * 自定义会话列表UI
     *
     * @param layout
     */
    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        // 设置顶部条目文字大小
        listLayout.setItemTopTextSize(16);
        // 设置底部条目文字大小
        listLayout.setItemBottomTextSize(12);
        // 设置时间文字大小
        listLayout.setItemDateTextSize(10);
        // 设置头像圆角大小
        listLayout.setItemAvatarRadius(5);
        // 保留未读红点显示
        listLayout.disableItemUnreadDot(false);

    }

}
