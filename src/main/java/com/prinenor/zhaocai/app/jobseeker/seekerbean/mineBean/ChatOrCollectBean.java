package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import java.util.List;

/**
 * Response wrapper of one page of chatted or collected positions; count is the total.
 */
public class ChatOrCollectBean extends BaseBean {
    private int count;
    private List<PostInfo> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PostInfo> getData() {
        return data;
    }

    public void setData(List<PostInfo> data) {
        this.data = data;
    }
}
