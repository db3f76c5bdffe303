package com.prinenor.zhaocai.app.utils;

import org.jaaksi.pickerview.dataset.OptionDataSet;

/**
 * Base of every item shown in a MoneyUtils option picker: each subclass gives its text, its value
 * and its next-level items.
 */
public abstract class BaseDialogBean implements OptionDataSet {
}
