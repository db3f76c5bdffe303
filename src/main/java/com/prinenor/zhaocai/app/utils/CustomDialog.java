/*
 * Builds the whole dialog in code when show is called: a white card with 8 dp rounded corners, a
 * content column, a hairline, then a row of buttons. Builder only collects settings, and create
 * reads them once per dialog. Each button closes the dialog before calling its listener with the
 * matching which-code.
 */
package com.prinenor.zhaocai.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;

/**
 * 通用提示框：optional warning image and title, a message (simple HTML such as font colour is
 * rendered), and one or two buttons. A button closes the dialog and then calls its listener, if
 * any, with BUTTON_NEGATIVE or BUTTON_POSITIVE.
 */
public class CustomDialog extends Dialog {

    /**
     * Uses MyDialogStyle; in this file only the Builder creates one.
     */
    public CustomDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Boxed so that null means no colour was set, in which case the message falls back to
         * #333333.
         */
        private Integer textColor;
        private boolean showImage;
        private String negativeText;
        private String positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Colour of the message text.
         */
        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /**
         * Shows a warning image above the text.
         */
        public Builder setSHowImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        /**
         * negativeText stays null until this is called, and a null text leaves that button out
         * entirely.
         */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(textId);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Sets the positive button; it resolves the string resource and hands off to the String
         * overload.
         */
        public Builder setPositionButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositionButton(context.getString(textId), listener);
        }

        public Builder setPositionButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Builds a new dialog on every call, so calling show twice opens two separate dialogs from
         * the same settings.
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // 20 dp of padding around the content; half of it also separates the title from the
            // message.
            int pad = DensityUtil.dip2px(context, 20);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(DensityUtil.dip2px(context, 8));
            root.setBackground(bg);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            content.setPadding(pad, pad, pad, pad);
            root.addView(content);

            if (showImage) {
                ImageView image = new ImageView(context);
                image.setImageResource(android.R.drawable.ic_dialog_alert);
                content.addView(image);
            }
            // An empty or null title adds no view, but the message is skipped only when null, so
            // an empty message still adds an empty TextView.
            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = new TextView(context);
                titleTv.setText(title);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleTv.setTextColor(Color.parseColor("#333333"));
                titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                titleTv.setGravity(Gravity.CENTER);
                titleTv.setPadding(0, 0, 0, pad / 2);
                content.addView(titleTv);
            }
            if (message != null) {
                TextView messageTv = new TextView(context);
                // Html.fromHtml interprets the text as HTML, so plain newlines collapse to spaces
                // and a line break needs <br>.
                messageTv.setText(Html.fromHtml(message));
                messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageTv.setTextColor(textColor != null ? textColor : Color.parseColor("#333333"));
                messageTv.setGravity(Gravity.CENTER);
                content.addView(messageTv);
            }

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // A 1 px line across the full card width separates the content from the buttons.
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons);
            // The divider between buttons is added only when both exist, so a single button has
            // the row to itself.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, Color.parseColor("#999999"),
                        negativeListener, DialogInterface.BUTTON_NEGATIVE));
                if (positiveText != null) {
                    View split = new View(context);
                    split.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    buttons.addView(split, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, Color.parseColor("#479DFC"),
                        positiveListener, DialogInterface.BUTTON_POSITIVE));
            }

            dialog.setContentView(root);
            // Touching outside doesn't close it; the back key still cancels, and no button
            // listener is called then.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }

        private TextView button(final CustomDialog dialog, String text, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            int pad = DensityUtil.dip2px(context, 13);
            button.setPadding(0, pad, 0, pad);
            // Width 0 with weight 1: two buttons split the row equally, and a lone button fills
            // it.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first so the dialog is closed whatever the listener does; with a
                    // null listener the button only closes.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }
    }
}
