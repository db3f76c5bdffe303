/*
 * Holds a list of GreetWord entries as the data payload of a BaseBean; the list stays null until
 * setData is called.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean;

import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.GreetWord;

import java.util.List;

public class GreetWordBean extends BaseBean {

    private List<GreetWord> data;

    public List<GreetWord> getData() {
        return data;
    }

    public void setData(List<GreetWord> data) {
        this.data = data;
    }
}
