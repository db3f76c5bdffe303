/*
 * Builds its loading row in code at construction: 12 dp vertical padding, a 24 dp square spinner
 * and grey text. The row starts hidden, and setStatus only toggles that row's visibility.
 */
package com.prinenor.zhaocai.app.utils.IRecyclerViewPackage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Load-more footer of the IRecyclerView lists (inflated from the list's loadMoreFooterLayout).
 * LOADING shows a spinner and "正在加载..."; GONE shows nothing.
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING
    }

    private LinearLayout mLoadingView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels; the spinner is twice this on each side, and the text sits half of it to
        // the spinner's right.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mLoadingView = new LinearLayout(context);
        mLoadingView.setOrientation(LinearLayout.HORIZONTAL);
        mLoadingView.setGravity(Gravity.CENTER);
        mLoadingView.setPadding(0, pad, 0, pad);
        int size = pad * 2;
        mLoadingView.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(pad / 2, 0, 0, 0);
        mLoadingView.addView(text);
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts hidden so an idle list shows no loading row until LOADING is set.
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        // GONE removes the row from layout, so it takes no space rather than leaving a blank gap.
        mLoadingView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
    }
}
