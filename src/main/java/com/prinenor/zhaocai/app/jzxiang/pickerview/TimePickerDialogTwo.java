/*
 * Shows a bottom dialog for picking a time range, where a start tab and an end tab share one
 * TimeWheel and flag records which tab is active (0 start, 1 end). The Builder fills a
 * PickerConfig that supplies titles, colours and the listener, and initView reads it, so an
 * instance has to come from build(). Every read of the wheel goes through sureClickedOne, which
 * turns the wheel fields into milliseconds, reports them through onDateSet and returns them for
 * the tab text in HH:mm:ss form. The toolbar's sure button then joins both texts with -- and
 * passes the result to onDateSetScheduling before closing.
 */
package com.prinenor.zhaocai.app.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jzxiang.pickerview.config.PickerConfig;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.WheelCalendar;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDialogTwo extends DialogFragment implements View.OnClickListener {

    /**
     * Set only through initialize, called from newIntance; onCreate closes the dialog when it is
     * still null.
     */
    PickerConfig mPickerConfig;
    private TimeWheel mTimeWheel;
    /**
     * Stays zero until sureClickedOne first reads the wheel.
     */
    private long mCurrentMillSeconds;
    Button surebtn;
    TextView starttimetv,endtime,starttime,endtimetv;
    LinearLayout startlayout,endlayout;
    View startline,endline;
    /**
     * Active tab: 0 for start, which is also the int default and matches the start tab that
     * initView highlights; 1 for end.
     */
    int flag;
    /**
     * Prints hours, minutes and seconds only; because sureClickedOne clears the calendar before
     * setting it, the seconds always print as 00.
     */
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");

    public TimePickerDialogTwo() {
    }

    /**
     * Private, so instances come from Builder.build, which passes in its own PickerConfig.
     */
    private static TimePickerDialogTwo newIntance(PickerConfig config) {
        TimePickerDialogTwo dialogFragment = new TimePickerDialogTwo();
        dialogFragment.initialize(config);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A picker the framework rebuilds (rotation, process restore) has no config, whose callback
        // can't be saved, so it closes instead of building its dialog.
        if (mPickerConfig == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after onCreateDialog has built the dialog, and sizes its window to
        // full width with the height from picker_height_two, anchored at the bottom.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height_two);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initialize(PickerConfig context) {
        this.mPickerConfig = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Back press and touches outside both close the dialog, and neither path calls any
        // listener method.
        final Dialog pickerDialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setContentView(initView());
        return pickerDialog;
    }

    View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.timepicker_layout_two, null);

        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View toolbar = view.findViewById(R.id.toolbar);

        starttimetv = (TextView) view.findViewById(R.id.starttimetv);
        starttime = (TextView) view.findViewById(R.id.starttime);
        endtimetv = (TextView) view.findViewById(R.id.endtimetv);
        endtime = (TextView) view.findViewById(R.id.endtime);
        surebtn = (Button) view.findViewById(R.id.surebtn);
        startline =  view.findViewById(R.id.startline);
        startlayout = (LinearLayout) view.findViewById(R.id.startlayout);
        endlayout = (LinearLayout) view.findViewById(R.id.endlayout);
        endline = (View) view.findViewById(R.id.endline);

        surebtn.setOnClickListener(this);
        starttimetv.setOnClickListener(this);
        endtimetv.setOnClickListener(this);
        tvTitle.setText(mPickerConfig.mTitleString);
        tvCancel.setText(mPickerConfig.mCancelString);
        tvSure.setText(mPickerConfig.mSureString);
        toolbar.setBackgroundColor(mPickerConfig.mThemeColor);
        // The start tab begins highlighted and endline hidden, in line with flag starting at 0.
        starttimetv.setTextColor(getResources().getColor(R.color.main_color));
        starttime.setTextColor(getResources().getColor(R.color.main_color));
        endline.setVisibility(View.GONE);

        /*TimeWheel init*/
        mTimeWheel = new TimeWheel(view, mPickerConfig);

        return view;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.tv_sure) {
            getSchedulingTime();
        }else if(i == R.id.starttimetv){
            starttimetv.setTextColor(getResources().getColor(R.color.main_color));
            endtimetv.setTextColor(getResources().getColor(R.color.timepicker_dialog_bg));
            starttime.setTextColor(getResources().getColor(R.color.main_color));
            endtime.setTextColor(getResources().getColor(R.color.timepicker_dialog_bg));

            // Tapping the tab that is already active copies the wheel value into that tab's text.
            // Switching from the other tab only moves the highlight and the underline and leaves
            // both texts as they were. flag is updated after this check so that the check sees the
            // previous tab.
            if(flag == 0){
                getTime(0);
            }
            startline.setVisibility(View.VISIBLE);
            endline.setVisibility(View.GONE);
            flag = 0;
        }else if(i == R.id.endtimetv){
            endtimetv.setTextColor(getResources().getColor(R.color.main_color));
            starttimetv.setTextColor(getResources().getColor(R.color.timepicker_dialog_bg));
            starttime.setTextColor(getResources().getColor(R.color.timepicker_dialog_bg));
            endtime.setTextColor(getResources().getColor(R.color.main_color));
            if(flag == 1){
                getTime(1);
            }
            startline.setVisibility(View.GONE);
            endline.setVisibility(View.VISIBLE);
            flag = 1;
        }else if(i == R.id.surebtn){
            // Writes the wheel value into whichever tab flag marks as active, the same result as
            // getTime(flag).
            long time = sureClickedOne();
            Date curDate = new Date(time);
            if(flag == 0){
                starttime.setText(sf.format(curDate));
            }else{
                endtime.setText(sf.format(curDate));
            }
        }
    }

    /**
     * 0 fills the start text; any other value fills the end text.
     */
    public void getTime(int type){
        long time = sureClickedOne();
        Date curDate = new Date(time);
        if(type == 0){
            starttime.setText(sf.format(curDate));
        }else{
            endtime.setText(sf.format(curDate));
        }
    }

    /**
     * Falls back to the current time while no wheel value has been read yet.
     */
    public long getCurrentMillSeconds() {
        if (mCurrentMillSeconds == 0) {
            return System.currentTimeMillis();
        } else {
            return mCurrentMillSeconds;
        }
    }

    /**
     * clear() runs first so that the seconds and milliseconds, which set() leaves alone, become
     * zero. The month is lowered by one because Calendar months count from 0: a wheel month of 3
     * becomes index 2, which is March. A wheel hour of 14 and minute of 7 then print through sf as
     * 14:07:00. Each call also reports the value through onDateSet, so tab taps and surebtn
     * presses notify the listener before the range is confirmed.
     */
    long sureClickedOne() {
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.clear();
        calendarInstance.set(
                mTimeWheel.getCurrentYear(),
                mTimeWheel.getCurrentMonth() - 1,
                mTimeWheel.getCurrentDay(),
                mTimeWheel.getCurrentHour(),
                mTimeWheel.getCurrentMinute());
        mCurrentMillSeconds = calendarInstance.getTimeInMillis();
        if (mPickerConfig.mCallBack != null) {
            mPickerConfig.mCallBack.onDateSet(this, mCurrentMillSeconds);
        }
        return mCurrentMillSeconds;
    }

    /**
     * Both texts must be non-empty. A missing start time is reported by a toast before a missing
     * end time is checked, and in either case the dialog stays open. Otherwise the listener
     * receives something like 09:00:00--17:30:00 and the dialog closes.
     */
    void getSchedulingTime() {
        String time = "";
        if(starttime.getText() == null || starttime.getText().toString().equals("")){
            Toast.makeText(getActivity(),"请选择开始时间",Toast.LENGTH_SHORT).show();
        }else if(endtime.getText() == null || endtime.getText().toString().equals("")){
            Toast.makeText(getActivity(),"请选择结束时间",Toast.LENGTH_SHORT).show();
        }else{
            time = starttime.getText().toString()+"--"+endtime.getText().toString();
            if (mPickerConfig.mCallBack != null) {
                mPickerConfig.mCallBack.onDateSetScheduling(this, time);
            }
            dismiss();
        }
    }


    /**
     * Collects settings into one PickerConfig; build passes that same object to each new dialog,
     * so calling build twice gives two dialogs sharing one config.
     */
    public static class Builder {

        PickerConfig mPickerConfig = new PickerConfig();

        public Builder() {
        }

        /*type*/
        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        /*color*/
        public Builder setThemeColor(@ColorInt int themeColor) {
            mPickerConfig.mThemeColor = themeColor;
            return this;
        }

        public Builder setCancelStringId(String pickerCancel) {
            mPickerConfig.mCancelString = pickerCancel;
            return this;
        }

        public Builder setSureStringId(String pickerConfirm) {
            mPickerConfig.mSureString = pickerConfirm;
            return this;
        }

        public Builder setTitleStringId(String pickerTitle) {
            mPickerConfig.mTitleString = pickerTitle;
            return this;
        }

        public Builder setToolBarTextColor(@ColorInt int toolBarTextColor) {
            mPickerConfig.mToolBarTVColor = toolBarTextColor;
            return this;
        }

        public Builder setWheelItemTextNormalColor(@ColorInt int wheelItemTextNormalColor) {
            mPickerConfig.mWheelTVNormalColor = wheelItemTextNormalColor;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(@ColorInt int wheelItemTextSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = wheelItemTextSelectorColor;
            return this;
        }

        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            mPickerConfig.mWheelTVSize = wheelItemTextSize;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * The min, max and current values are each wrapped in a WheelCalendar built from the given
         * milliseconds.
         */
        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mPickerConfig.mCurrentCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setYearText(String yearText) {
            mPickerConfig.mYear = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            mPickerConfig.mMonth = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            mPickerConfig.mDay = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            mPickerConfig.mHour = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            mPickerConfig.mMinute = minuteText;
            return this;
        }

        /**
         * The listener receives onDateSet on every wheel read, and onDateSetScheduling once with
         * the joined range when the range is confirmed.
         */
        public Builder setCallBack(OnDateSetListener callBack) {
            mPickerConfig.mCallBack = callBack;
            return this;
        }

        public TimePickerDialogTwo build() {
            return TimePickerDialogTwo.newIntance(mPickerConfig);
        }

    }
}
