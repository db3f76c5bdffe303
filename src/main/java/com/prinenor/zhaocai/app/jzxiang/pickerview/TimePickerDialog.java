/*
 * Builder setters fill a PickerConfig, and build attaches it to a fresh fragment. When the dialog
 * is shown, onCreateDialog builds the view through initView, which lays out the toolbar and hands
 * an empty tagged container to TimeWheel. onResume then stretches the window to full width at the
 * bottom. onClick sends sure to sureClicked, which reads the five wheel values back into a
 * Calendar.
 */
package com.prinenor.zhaocai.app.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jzxiang.pickerview.config.PickerConfig;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.WheelCalendar;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Bottom date picker: a toolbar with cancel, title and sure over the wheels of TimeWheel. Sure
 * reports the picked moment to the config's callback through onDateSet and closes; cancel, back
 * or a tap outside only closes.
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only by newIntance. initView, toolbarText and sureClicked all read it, so it must be
     * non-null before the dialog is built.
     */
    PickerConfig mPickerConfig;
    private TimeWheel mTimeWheel;
    /**
     * onClick tells the two clickable toolbar texts apart by comparing the clicked view with these
     * references.
     */
    private TextView tvCancel, tvSure;

    /**
     * The fragment framework needs a public no-arg constructor. mPickerConfig is only set through
     * Builder.build().
     */
    public TimePickerDialog() {
    }

    /**
     * Builder.build calls this. It is the one place a config reaches a dialog, since the no-arg
     * constructor leaves it null.
     */
    private static TimePickerDialog newIntance(PickerConfig config) {
        TimePickerDialog dialogFragment = new TimePickerDialog();
        dialogFragment.mPickerConfig = config;
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picker the framework rebuilds (rotation, process restore) has no config, whose callback
        // can't be saved, so it closes instead of building its dialog.
        if (mPickerConfig == null) {
            // With showsDialog false the fragment does not call onCreateDialog, so initView never
            // runs against the null config.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by now. Full width, wrap height and bottom gravity lay it along
        // the screen's lower edge.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog pickerDialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        // The no-title feature must be requested before setContentView, or the window throws.
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and a tap outside close through the dialog itself, so they skip sureClicked
        // and the callback never hears of them.
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setContentView(initView());
        return pickerDialog;
    }

    View initView() {
        // 15 dp in pixels for this screen's density, e.g. 45 at density 3.0; the cast drops any
        // fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(getActivity());
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setPadding(pad, pad, pad, pad);
        toolbar.setBackgroundColor(mPickerConfig.mThemeColor);
        tvCancel = toolbarText(mPickerConfig.mCancelString);
        tvCancel.setOnClickListener(this);
        toolbar.addView(tvCancel);
        TextView tvTitle = toolbarText(mPickerConfig.mTitleString);
        tvTitle.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives the title all the room left between cancel and sure, so
        // its centered text sits mid-toolbar.
        toolbar.addView(tvTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvSure = toolbarText(mPickerConfig.mSureString);
        tvSure.setOnClickListener(this);
        toolbar.addView(tvSure);
        root.addView(toolbar);

        FrameLayout wheelContainer = new FrameLayout(getActivity());
        // TimeWheel finds its parent by this tag. findViewWithTag also matches the view it is
        // called on, so passing this container itself works.
        wheelContainer.setTag(TimeWheel.CONTAINER_TAG);
        root.addView(wheelContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The constructor adds the wheels to wheelContainer and selects the start values at once,
        // so the view is complete when returned.
        mTimeWheel = new TimeWheel(wheelContainer, mPickerConfig);
        return root;
    }

    private TextView toolbarText(String text) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setTextColor(mPickerConfig.mToolBarTVColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (v == tvCancel) {
            dismiss();
        } else if (v == tvSure) {
            sureClicked();
        }
    }

    /**
     * The wheel month is 1-based and Calendar months are 0-based. Seconds and milliseconds are 0.
     */
    void sureClicked() {
        // clear() first drops the current time's seconds and milliseconds, and set then fills the
        // rest in the device time zone. For example, month wheel 3, day 15, hour 9 and minute 30
        // give Calendar month 2, day 15, 09:30:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mTimeWheel.getCurrentYear(), mTimeWheel.getCurrentMonth() - 1, mTimeWheel.getCurrentDay(),
                mTimeWheel.getCurrentHour(), mTimeWheel.getCurrentMinute());
        // A config without a callback still closes on sure, reporting nothing.
        if (mPickerConfig.mCallBack != null) {
            mPickerConfig.mCallBack.onDateSet(this, calendar.getTimeInMillis());
        }
        dismiss();
    }

    /**
     * Each setter writes into one PickerConfig that build() hands to the dialog.
     */
    public static class Builder {

        /**
         * build passes this same object, so setters called after build still change the built
         * dialog's config.
         */
        PickerConfig mPickerConfig = new PickerConfig();

        public Builder() {
        }

        /**
         * YEAR_MONTH hides the day, hour and minute wheels; leaving it null shows all five.
         */
        public Builder setType(Type type) {
            mPickerConfig.mType = type;
            return this;
        }

        /**
         * Toolbar background.
         */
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

        public Builder setWheelItemTextNormalColor(@ColorInt int wheelItemTextNormalColor) {
            mPickerConfig.mWheelTVNormalColor = wheelItemTextNormalColor;
            return this;
        }

        /**
         * Applied to the wheel text only from API 29, where NumberPicker has setTextColor.
         */
        public Builder setWheelItemTextSelectorColor(@ColorInt int wheelItemTextSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = wheelItemTextSelectorColor;
            return this;
        }

        /**
         * In sp. TimeWheel converts it to pixels, again from API 29 only.
         */
        public Builder setWheelItemTextSize(int wheelItemTextSize) {
            mPickerConfig.mWheelTVSize = wheelItemTextSize;
            return this;
        }

        /**
         * Turns wheel wrapping on or off. TimeWheel re-applies it each time a wheel's range
         * changes.
         */
        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * Kept to the minute in the device time zone, with seconds and milliseconds dropped. The
         * start value is clamped between this and the max.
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

        public Builder setCallBack(OnDateSetListener callBack) {
            mPickerConfig.mCallBack = callBack;
            return this;
        }

        public TimePickerDialog build() {
            return TimePickerDialog.newIntance(mPickerConfig);
        }
    }
}
