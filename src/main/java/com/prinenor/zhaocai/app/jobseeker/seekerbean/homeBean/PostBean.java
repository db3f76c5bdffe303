package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;

import java.util.List;

/**
 * Response wrapper of one page of positions; count is the total.
 */
public class PostBean extends BaseBean {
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
