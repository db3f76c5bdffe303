package com.prinenor.zhaocai.app.tencentIM.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * TUIKit 的初始化配置，ClientApplication 交给 TUIKit.init。
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        TUIKitConfigs configs = new TUIKitConfigs();
        // The chats show whether the peer has read the user's messages.
        configs.setShowRead(true);
        return configs;
    }
}
