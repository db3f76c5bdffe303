/*
 * Stand-in for PickerView (org.jaaksi.pickerview): what every picker shares: its columns, its
 * dialog and the interceptor that styles each column.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * view() is a horizontal row holding one PickerView per level, each tagged with its level
 * (an Integer) and given to the Interceptor before it is added.
 */
public abstract class BasePicker {
    protected final Context mContext;
    protected final LinearLayout mPickerContainer;
    private final Interceptor mInterceptor;
    private final IPickerDialog mDialog;

    /** Styles a new column and its layout params before the column is added. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected BasePicker(Context context, IPickerDialog dialog, Interceptor interceptor) {
        mContext = context;
        mDialog = dialog;
        mInterceptor = interceptor;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPickerContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Context getContext() {
        return mContext;
    }

    /** The row of columns, to be placed in the dialog. */
    public View view() {
        return mPickerContainer;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPickerContainer.setPadding(left, top, right, bottom);
    }

    public IPickerDialog dialog() {
        return mDialog;
    }

    /** Shows the picker's dialog. */
    public void show() {
        if (mDialog != null) {
            mDialog.showDialog();
        }
    }

    /** Reports the current selection to the picker's listener; the dialog calls it on confirm. */
    public abstract void onConfirm();

    protected PickerView createPickerView(int level) {
        PickerView pickerView = new PickerView(mContext);
        pickerView.setTag(level);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mPickerContainer.addView(pickerView, params);
        return pickerView;
    }

    /** Hands the built picker to its dialog; called once by the builders' create(). */
    protected void attachDialog() {
        if (mDialog != null) {
            mDialog.onCreate(this);
        }
    }
}
