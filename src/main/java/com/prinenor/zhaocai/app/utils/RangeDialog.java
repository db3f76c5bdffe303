package com.prinenor.zhaocai.app.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * Range picker dialog. JobIntentionActivity only declares one: its salary range is picked with
 * the two-level MoneyUtils picker, so nothing builds this dialog.
 */
public class RangeDialog extends Dialog {

    public RangeDialog(Context context) {
        super(context, com.prinenor.zhaocai.app.R.style.ActionSheetDialogStyle);
    }
}
