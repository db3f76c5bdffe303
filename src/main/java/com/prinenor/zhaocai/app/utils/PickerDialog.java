/*
 * Implements the picker library's IPickerDialog. onCreate builds the dialog around picker.view()
 * and must run before showDialog, getDialog or getTitleView, since all of them use what it
 * creates. mChooseListener is read at click time, so it can be set at any point before a click.
 * The title TextView starts empty, and callers fill it through getTitleView.
 */
package com.prinenor.zhaocai.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

/**
 * The app's window for an OptionPicker: a toolbar with cancel, title and confirm above the
 * picker's wheels. Confirm reports the picked options to the picker's listener and closes, unless
 * the OnPickerChooseListener refuses; cancel (or closing the dialog) tells the listener and closes.
 */
public class PickerDialog implements IPickerDialog {

    /**
     * Created in onCreate and null before that.
     */
    private Dialog mDialog;
    private TextView mTitleView;
    private OnPickerChooseListener mChooseListener;

    @Override
    public void onCreate(final BasePicker picker) {
        Context context = picker.getContext();
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        int pad = DensityUtil.dip2px(context, 15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setPadding(pad, pad, pad, pad);
        TextView cancel = text(context, context.getString(R.string.cancel), Color.parseColor("#999999"));
        toolbar.addView(cancel);
        mTitleView = text(context, "", Color.parseColor("#333333"));
        mTitleView.setGravity(Gravity.CENTER);
        // Weight 1 lets the title take all the space between the two buttons, pinning cancel and
        // confirm to the edges.
        toolbar.addView(mTitleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = text(context, context.getString(R.string.confirm), Color.parseColor("#479DFC"));
        toolbar.addView(confirm);
        root.addView(toolbar);
        // The picker's own wheel view, full width below the toolbar.
        root.addView(picker.view(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel rather than dismiss so that the OnCancelListener below runs, the
                // same path the back key takes.
                mDialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the listener's onConfirm returns false, the dialog stays open and nothing is
                // reported; with no listener, confirm always goes through.
                if (mChooseListener == null || mChooseListener.onConfirm()) {
                    // Reports the selection while the picker view is still showing, then closes.
                    picker.onConfirm();
                    mDialog.dismiss();
                }
            }
        });
        // Runs for the cancel button and the back key, but not after confirm, which closes with
        // dismiss.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mChooseListener != null) {
                    mChooseListener.onCancel();
                }
            }
        });

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the window to the full screen width in pixels, replacing the width the dialog
            // theme would give.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setOnPickerChooseListener(OnPickerChooseListener listener) {
        this.mChooseListener = listener;
    }

    /**
     * Every toolbar text is 16 sp; only the text and colour differ.
     */
    private TextView text(Context context, String s, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }
}
