package com.prinenor.zhaocai.app.utils;

import java.util.List;

/**
 * First column of the two-level salary picker (MoneyUtils): a floor, with its ceilings as
 * secondItem.
 */
public class FirstItem extends BaseDialogBean {
    public int id;
    public String name;
    public List<SecondItem> secondItem;

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return String.valueOf(id);
    }

    @Override
    public List<SecondItem> getSubs() {
        return secondItem;
    }
}
