package com.prinenor.zhaocai.app.tencentIM.bean.post;

import com.prinenor.zhaocai.app.base.BaseBean;

/**
 * Response wrapper of a started chat; data is the PostData sent as the first message.
 */
public class ControllerPostBean extends BaseBean {
    private PostData data;

    public PostData getData() {
        return data;
    }

    public void setData(PostData data) {
        this.data = data;
    }
}
