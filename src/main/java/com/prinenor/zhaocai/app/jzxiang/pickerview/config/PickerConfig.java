package com.prinenor.zhaocai.app.jzxiang.pickerview.config;

import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.WheelCalendar;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Settings shared by the time pickers and their wheels, filled in by the Builders. Unset values
 * keep the defaults below: all wheels, a dark toolbar text on white, the range from 1970 to 50
 * years ahead, starting at now.
 */
public class PickerConfig {

    public Type mType;
    public int mThemeColor = 0xFFFFFFFF;
    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mTitleString = "";
    public int mToolBarTVColor = 0xFF333333;
    public int mWheelTVNormalColor = 0xFF999999;
    public int mWheelTVSelectorColor = 0xFF333333;
    /**
     * Wheel text size in sp.
     */
    public int mWheelTVSize = 14;
    public boolean cyclic = true;

    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mMaxCalendar = new WheelCalendar(fiftyYearsAhead());
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());

    /**
     * Texts put after each wheel value, e.g. "2020年".
     */
    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";
    public String mHour = "时";
    public String mMinute = "分";

    public OnDateSetListener mCallBack;

    private static long fiftyYearsAhead() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 50);
        return calendar.getTimeInMillis();
    }
}
