/*
 * Picker option carrying display text and an int id, which it exposes through the option methods
 * declared by BaseDialogBean and OptionDataSet.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean;

import com.prinenor.zhaocai.app.utils.BaseDialogBean;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class MyData extends BaseDialogBean {
    public String text;

    public int id;

    public MyData() {
    }

    public MyData(String content) {
        text = content;
    }

    @Override
    public CharSequence getCharSequence() {
        // Returns null when the object was built with the no-arg constructor and text was never
        // assigned.
        return text;
    }

    @Override
    public String getValue() {
        // Converts the numeric id to text, for example id 12 gives "12"; an id that was never set
        // gives "0".
        return String.valueOf(id);
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        // Returns null, so this option has no nested sub-level of choices.
        return null;
    }
}
