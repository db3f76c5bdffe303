/*
 * Static helpers for starting screens, opening the dialer and showing a one-off copy bubble. The
 * launch helpers forward to the given Activity, and scaleInActivity adds an enter animation.
 * showPopupCopyWindow builds its view, popup and click handler on each call and keeps no state
 * between calls.
 */
package com.prinenor.zhaocai.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;

/**
 * 页面跳转、拨号和复制等公共静态方法
 */
public class StaticMethod {

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen with the scale-in animation; the opened screen plays its own exit animation
     * when it finishes.
     */
    public static void scaleInActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // An exit animation of 0 means the calling screen leaves without animation while the new
        // one scales in.
        activity.overridePendingTransition(R.anim.activity_scale_in, 0);
    }

    /**
     * 拨打电话：opens the dialer with the number filled in, so no call permission is needed.
     */
    public static void callPhone(Activity activity, String phoneNum) {
        // The number is appended as given after tel:, so the dialer shows exactly that text.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }

    /**
     * Shows a small "复制" bubble above the anchor. Tapping it puts text on the clipboard.
     */
    public static void showPopupCopyWindow(final Context context, View anchor, final String text) {
        TextView copyTv = new TextView(context);
        copyTv.setText("复制");
        copyTv.setTextColor(Color.WHITE);
        copyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = DensityUtil.dip2px(context, 10);
        // The horizontal padding is twice the vertical: 20 dp at the sides, 10 dp above and below.
        copyTv.setPadding(padding * 2, padding, padding * 2, padding);
        copyTv.setBackgroundColor(Color.parseColor("#CC333333"));
        final PopupWindow popupWindow = new PopupWindow(copyTv, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService may return null. Then nothing is copied and no toast shows, but
                // the bubble still closes.
                if (manager != null) {
                    manager.setPrimaryClip(ClipData.newPlainText("text", text));
                    ToastUtil.showShortToast(context, "已复制");
                }
                popupWindow.dismiss();
            }
        });
        // The bubble is not laid out yet, so it is measured unconstrained to get its size for
        // placement.
        copyTv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the bubble over the anchor and lifts it from below the anchor to just above it.
        // For a 200×50 anchor and an 80×40 bubble, xOff is 60 and yOff is -90, so the bubble's
        // bottom meets the anchor's top.
        int xOff = (anchor.getWidth() - copyTv.getMeasuredWidth()) / 2;
        int yOff = -(anchor.getHeight() + copyTv.getMeasuredHeight());
        popupWindow.showAsDropDown(anchor, xOff, yOff, Gravity.START);
    }
}
