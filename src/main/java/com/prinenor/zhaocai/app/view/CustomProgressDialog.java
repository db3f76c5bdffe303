/*
 * A modal loading dialog with an optional message line under the progress indicator. Touching
 * outside does not close it, and its window is centered with the background behind it dimmed.
 */
package com.prinenor.zhaocai.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;

/**
 * 加载进度Dialog
 */
public class CustomProgressDialog extends Dialog {

    private final TextView view;
    private View progressLayout;

    public CustomProgressDialog(Context context) {
        this(context, R.style.MyDialogStyle, "");
    }

    public CustomProgressDialog(Context context, String str) {
        this(context, R.style.MyDialogStyle, str);
    }

    public CustomProgressDialog(Context context, int theme, String str) {
        super(context, theme);
        // Touching outside cannot close it; back-press cancel is left at the Dialog default.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.custom_progress_dialog);
        view = (TextView) this.findViewById(R.id.txt_gen);
        progressLayout = this.findViewById(R.id.progress_layout);
        // With an empty or null message, the text view is hidden so only the progress area shows;
        // updateMsg can show it later.
        if (TextUtils.isEmpty(str)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(str);
        }

        getWindow().getAttributes().gravity = Gravity.CENTER;
        // 0.6 darkens what lies behind the dialog by 60%.
        getWindow().getAttributes().dimAmount = 0.6f;

    }

    /**
     * Clears the progress area's own background drawable; the window dim is not affected.
     */
    public void setDimBackgroundFalse() {
        progressLayout.setBackground(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void updateMsg(String str) {
        // Always makes the text visible, even if the dialog was built without a message.
        view.setVisibility(View.VISIBLE);
        view.setText(str);
    }

}
