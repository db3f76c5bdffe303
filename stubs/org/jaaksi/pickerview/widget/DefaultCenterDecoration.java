/*
 * Stand-in for PickerView (org.jaaksi.pickerview): marks the selected row of a PickerView.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Fills the centre row's band with a colour and draws a line on its top and bottom edge. The
 * margins move the band's edges inwards (negative values move them outwards).
 */
public class DefaultCenterDecoration {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mLineWidth;
    private int mFillColor = Color.TRANSPARENT;
    private int mMarginLeft;
    private int mMarginTop;
    private int mMarginRight;
    private int mMarginBottom;

    public DefaultCenterDecoration(Context context) {
        mLineWidth = context.getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.LTGRAY);
    }

    public DefaultCenterDecoration setLineColor(int lineColor) {
        mLinePaint.setColor(lineColor);
        return this;
    }

    /** The band's fill colour. */
    public DefaultCenterDecoration setDrawable(int color) {
        mFillColor = color;
        return this;
    }

    /** In pixels; 0 draws no lines. */
    public DefaultCenterDecoration setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        return this;
    }

    public DefaultCenterDecoration setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
        return this;
    }

    void draw(Canvas canvas, int left, int top, int right, int bottom) {
        mRect.set(left + mMarginLeft, top + mMarginTop, right - mMarginRight, bottom - mMarginBottom);
        if (mFillColor != Color.TRANSPARENT) {
            mFillPaint.setColor(mFillColor);
            canvas.drawRect(mRect, mFillPaint);
        }
        if (mLineWidth > 0) {
            mLinePaint.setStrokeWidth(mLineWidth);
            canvas.drawLine(mRect.left, mRect.top, mRect.right, mRect.top, mLinePaint);
            canvas.drawLine(mRect.left, mRect.bottom, mRect.right, mRect.bottom, mLinePaint);
        }
    }
}
