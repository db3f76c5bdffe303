/*
 * The constructor builds five NumberPickers side by side, places them in the container and selects
 * a start moment clamped between the config's min and max. Each wheel's range depends on the
 * wheels left of it: months on the year, days on year and month, hours and minutes on the whole
 * day and hour. Changing a wheel re-runs the updates for every wheel right of it, each trying to
 * keep its current value.
 */
package com.prinenor.zhaocai.app.jzxiang.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.prinenor.zhaocai.app.jzxiang.pickerview.config.PickerConfig;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

/**
 * The year, month, day, hour and minute wheels of a time picker. They are put into the view tagged
 * "time_wheel" inside the given view (or the given view itself). Each wheel only offers values
 * between the config's min and max, so a month past the max is not offered in the max year; the
 * wheels the config's type leaves out keep their start value and are hidden.
 */
public class TimeWheel {
    public static final String CONTAINER_TAG = "time_wheel";

    private PickerConfig mPickerConfig;
    private WheelCalendar mMin;
    private WheelCalendar mMax;
    private NumberPicker year, month, day, hour, minute;

    public TimeWheel(View view, PickerConfig pickerConfig) {
        this.mPickerConfig = pickerConfig;
        mMin = pickerConfig.mMinCalendar;
        mMax = pickerConfig.mMaxCalendar;
        Context context = view.getContext();

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Only YEAR_MONTH hides wheels. Hidden ones are still updated, so sureClicked gets valid
        // day, hour and minute values.
        boolean yearMonth = pickerConfig.mType == Type.YEAR_MONTH;
        year = addWheel(wheels, true);
        month = addWheel(wheels, true);
        day = addWheel(wheels, !yearMonth);
        hour = addWheel(wheels, !yearMonth);
        minute = addWheel(wheels, !yearMonth);

        View container = view.findViewWithTag(CONTAINER_TAG);
        // If no tagged view is found, the wheels go straight into view, which must then be a
        // ViewGroup or the cast throws.
        ViewGroup parent = container instanceof ViewGroup ? (ViewGroup) container : (ViewGroup) view;
        parent.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Start value, kept inside the range.
        WheelCalendar current = pickerConfig.mCurrentCalendar;
        // Round trip through millis so clamp can compare whole moments; e.g. a current later than
        // max yields max's fields.
        long start = clamp(millis(current.year, current.month, current.day, current.hour, current.minute));
        WheelCalendar s = new WheelCalendar(start);
        // Order matters: each update reads the wheels set before it, so months need the year and
        // days need year and month.
        setRange(year, mMin.year, mMax.year, s.year, mPickerConfig.mYear);
        updateMonths(s.month);
        updateDays(s.day);
        updateHours(s.hour);
        updateMinutes(s.minute);

        // Example: max is month 6 of its year and month 8 is selected. Moving the year to max's
        // year shrinks the months to 1..6 and the month drops to 6; then days, hours and minutes
        // follow.
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths(getCurrentMonth());
                updateDays(getCurrentDay());
                updateHours(getCurrentHour());
                updateMinutes(getCurrentMinute());
            }
        });
        month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays(getCurrentDay());
                updateHours(getCurrentHour());
                updateMinutes(getCurrentMinute());
            }
        });
        day.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateHours(getCurrentHour());
                updateMinutes(getCurrentMinute());
            }
        });
        hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMinutes(getCurrentMinute());
            }
        });
    }

    /**
     * Values equal the real numbers because min and max are set to them; the displayed strings are
     * only labels.
     */
    public int getCurrentYear() {
        return year.getValue();
    }

    /**
     * 1-based month.
     */
    public int getCurrentMonth() {
        return month.getValue();
    }

    public int getCurrentDay() {
        return day.getValue();
    }

    public int getCurrentHour() {
        return hour.getValue();
    }

    public int getCurrentMinute() {
        return minute.getValue();
    }

    private NumberPicker addWheel(LinearLayout wheels, boolean shown) {
        NumberPicker picker = new NumberPicker(wheels.getContext());
        // Keeps the picker's inner edit field from taking focus and raising a keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mPickerConfig.mWheelTVSelectorColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mPickerConfig.mWheelTVSize, wheels.getResources().getDisplayMetrics()));
        }
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Zero width with weight 1 shares the row equally among visible wheels; GONE wheels take
        // no space.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateMonths(int wanted) {
        int y = getCurrentYear();
        // In min's year the months start at min's month, and in max's year they end at max's
        // month; otherwise the range is 1..12. Both bounds apply when min and max share a year.
        setRange(month, y == mMin.year ? mMin.month : 1, y == mMax.year ? mMax.month : 12, wanted, mPickerConfig.mMonth);
    }

    private void updateDays(int wanted) {
        int y = getCurrentYear();
        int m = getCurrentMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, 1);
        // Days in the picked month, e.g. 29 for month 2 of a leap year, 30 for month 4.
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean atMin = y == mMin.year && m == mMin.month;
        boolean atMax = y == mMax.year && m == mMax.month;
        setRange(day, atMin ? mMin.day : 1, atMax ? Math.min(mMax.day, last) : last, wanted, mPickerConfig.mDay);
    }

    private void updateHours(int wanted) {
        boolean atMin = sameDay(mMin);
        boolean atMax = sameDay(mMax);
        // Hours are bounded only on min's or max's exact day, e.g. 8..23 on min's day when min is
        // at hour 8.
        setRange(hour, atMin ? mMin.hour : 0, atMax ? mMax.hour : 23, wanted, mPickerConfig.mHour);
    }

    private void updateMinutes(int wanted) {
        boolean atMin = sameDay(mMin) && getCurrentHour() == mMin.hour;
        boolean atMax = sameDay(mMax) && getCurrentHour() == mMax.hour;
        // Minutes are bounded only within min's or max's exact hour.
        setRange(minute, atMin ? mMin.minute : 0, atMax ? mMax.minute : 59, wanted, mPickerConfig.mMinute);
    }

    private boolean sameDay(WheelCalendar c) {
        return getCurrentYear() == c.year && getCurrentMonth() == c.month && getCurrentDay() == c.day;
    }

    /**
     * Offers min..max with the unit text after each value, and selects wanted (kept in range).
     */
    private void setRange(NumberPicker picker, int min, int max, int wanted, String unit) {
        // Happens when min lies after max; the wheel then offers the single min value.
        if (max < min) {
            max = min;
        }
        String[] values = new String[max - min + 1];
        for (int i = min; i <= max; i++) {
            // Non-year values below 10 get a leading zero, e.g. month 3 with unit 月 shows 03月;
            // years stay unpadded.
            values[i - min] = (i < 10 && picker != year ? "0" + i : String.valueOf(i)) + (unit == null ? "" : unit);
        }
        // Displayed values must be cleared before the range shrinks, or the picker throws.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
        // wanted is pulled into range, e.g. wanting day 31 in a 1..30 month selects 30.
        picker.setValue(Math.max(min, Math.min(wanted, max)));
        // The range setters recompute wrapping themselves, so the config's choice is applied after
        // them.
        picker.setWrapSelectorWheel(mPickerConfig.cyclic);
    }

    private long clamp(long time) {
        long min = millis(mMin.year, mMin.month, mMin.day, mMin.hour, mMin.minute);
        long max = millis(mMax.year, mMax.month, mMax.day, mMax.hour, mMax.minute);
        return Math.max(min, Math.min(time, max));
    }

    private static long millis(int y, int m, int d, int h, int min) {
        // clear() zeroes seconds and milliseconds, and the 1-based month is shifted to Calendar's
        // 0-based one, in the device time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, d, h, min);
        return calendar.getTimeInMillis();
    }
}
