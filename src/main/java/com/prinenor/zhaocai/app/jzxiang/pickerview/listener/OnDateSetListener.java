package com.prinenor.zhaocai.app.jzxiang.pickerview.listener;

import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialog;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialogTwo;

/**
 * Results of the two time pickers: the picked moment in epoch milliseconds, and for
 * TimePickerDialogTwo also the confirmed "start--end" text.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);

    void onDateSet(TimePickerDialogTwo timePickerView, long millseconds);

    void onDateSetScheduling(TimePickerDialogTwo timePickerView, String time);
}
