/*
 * Bottom sheet that lists MyData rows under a cancel/title/confirm bar and reports the chosen row
 * through the default EventBus. The constructor builds the whole view once from the list passed
 * in, then pins the window to the bottom at full screen width. Each row is inflated and bound by
 * the shared MyViewProvider and kept in mRows. This lets select() redraw every row's marked state
 * whenever mSelected changes. The list is held by reference, and 确定 posts whatever item is at
 * mSelected when it is tapped.
 */
package com.prinenor.zhaocai.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom list picker with a title. Rows are drawn by MyViewProvider; a tap marks the row, and
 * "确定" posts the marked MyData on EventBus (the first row when none was tapped) and closes.
 */
public class ScrollDialog extends Dialog {

    private Context mContext;
    private List<MyData> mList;
    private MyViewProvider mProvider = new MyViewProvider();
    private List<View> mRows = new ArrayList<>();
    /**
     * Index of the marked row. It starts at 0, so the first row shows as marked and is posted if
     * the user confirms without tapping.
     */
    private int mSelected;

    public ScrollDialog(Context context, List<MyData> list, String title) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.mList = list;
        setContentView(initView(title));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, so the sheet spans the whole bottom edge.
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(lp);
        }
    }

    private View initView(String title) {
        int pad = DensityUtil.dip2px(mContext, 15);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout toolbar = new LinearLayout(mContext);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setPadding(pad, pad, pad, pad);
        TextView cancel = text(mContext.getString(R.string.cancel), Color.parseColor("#999999"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        toolbar.addView(cancel);
        TextView titleTv = text(title, Color.parseColor("#333333"));
        titleTv.setGravity(Gravity.CENTER);
        toolbar.addView(titleTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView sure = text(mContext.getString(R.string.confirm), Color.parseColor("#479DFC"));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards a null or empty list: with no rows, index 0 is out of range and nothing
                // is posted, but the sheet still closes.
                if (mList != null && mSelected < mList.size()) {
                    EventBus.getDefault().post(mList.get(mSelected));
                }
                dismiss();
            }
        });
        toolbar.addView(sure);
        root.addView(toolbar);

        LinearLayout rows = new LinearLayout(mContext);
        rows.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Copied into a final local so each row's listener keeps its own index.
                final int position = i;
                // Inflated with the rows container as parent but not attached, so the row layout's
                // own layout params apply. addView below attaches it.
                View row = inflater.inflate(mProvider.resLayout(), rows, false);
                mProvider.onBindView(row, mList.get(i));
                // Row 0 starts marked, matching the initial mSelected.
                mProvider.updateView(row, i == mSelected);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position);
                    }
                });
                rows.addView(row);
                mRows.add(row);
            }
        }
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.addView(rows);
        int maxHeight = DensityUtil.dip2px(mContext, 260);
        // Measures the rows at screen width with unbounded height to learn their natural height
        // before any layout pass. The scroll area takes that height capped at 260 dp: rows
        // totalling 400 dp get a 260 dp scrolling area, while 120 dp of rows get 120 dp.
        rows.measure(View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        int height = Math.min(rows.getMeasuredHeight(), maxHeight);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height > 0 ? height : LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void select(int position) {
        // Redraws every row, not just the old and new one, so exactly one row shows as marked.
        mSelected = position;
        for (int i = 0; i < mRows.size(); i++) {
            mProvider.updateView(mRows.get(i), i == position);
        }
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }
}
