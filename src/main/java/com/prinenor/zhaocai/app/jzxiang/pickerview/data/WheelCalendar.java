package com.prinenor.zhaocai.app.jzxiang.pickerview.data;

import java.util.Calendar;

/**
 * A moment split into the fields the wheels show, in the device time zone. month is 1-based.
 */
public class WheelCalendar {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
