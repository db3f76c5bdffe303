package com.prinenor.zhaocai.app.utils;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.List;

/**
 * Second column of the two-level salary picker (MoneyUtils): a ceiling. It has no sub-items.
 */
public class SecondItem extends BaseDialogBean {
    public int id;
    public String name;

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return String.valueOf(id);
    }

    @Override
    public List<? extends OptionDataSet> getSubs() {
        return null;
    }
}
