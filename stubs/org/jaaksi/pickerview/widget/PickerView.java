/*
 * Stand-in for PickerView (org.jaaksi.pickerview): one wheel column of options, drawn in code.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows visibleItemCount rows with the selected one in the middle. Dragging or flinging scrolls
 * the rows and settles on the nearest one; a tap on a row above or below the middle scrolls to
 * it. The selected row is drawn with the larger text size and the centre colour, the others with
 * the smaller size and the outer colour.
 */
public class PickerView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadowPaint = new Paint();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private List<? extends OptionDataSet> mItems = new ArrayList<>();
    private int mVisibleItemCount = 5;
    private float mMinTextSize;
    private float mMaxTextSize;
    private int mCenterColor = 0xff333333;
    private int mOutColor = 0xff999999;
    private int[] mShadowColors;
    private DefaultCenterDecoration mCenterDecoration;
    private OnSelectedListener mOnSelectedListener;
    private int mSelectedPosition;
    /** Scroll position in pixels; row i is centred when it equals i * itemHeight. */
    private float mScrollY;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;

    /** Told when the selected row changes after a scroll settles. */
    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int selectedPosition);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        // This stub reads no XML attributes from attrs, so a PickerView declared in a layout keeps
        // the defaults set in this constructor until the setters are called. The library's view
        // takes these settings from its styleable attributes.
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        setTextSize(14, 16);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItemCount(int visibleItemCount) {
        mVisibleItemCount = Math.max(1, visibleItemCount);
        requestLayout();
    }

    /** Colours of the shading from the top and bottom edges towards the middle. */
    public void setShadowsColors(int[] colors) {
        mShadowColors = colors;
        invalidate();
    }

    public void setCenterDecoration(DefaultCenterDecoration centerDecoration) {
        mCenterDecoration = centerDecoration;
        invalidate();
    }

    /** Text sizes in dp of the other rows and of the selected row. */
    public void setTextSize(int minTextSize, int maxTextSize) {
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minTextSize, getResources().getDisplayMetrics());
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxTextSize, getResources().getDisplayMetrics());
        requestLayout();
    }

    /** Text colours of the selected row and of the other rows. */
    public void setColor(int centerColor, int outColor) {
        mCenterColor = centerColor;
        mOutColor = outColor;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /** Replaces the rows (null means none) and selects the given row. */
    public void setItems(List<? extends OptionDataSet> items, int selectedPosition) {
        mItems = items != null ? items : new ArrayList<OptionDataSet>();
        mScroller.forceFinished(true);
        mSelectedPosition = mItems.isEmpty() ? -1 : Math.max(0, Math.min(selectedPosition, mItems.size() - 1));
        mScrollY = Math.max(0, mSelectedPosition) * itemHeight();
        invalidate();
    }

    /** The selected row, or -1 when there are no rows. */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** The selected option, or null when there are no rows. */
    public OptionDataSet getSelectedItem() {
        return mSelectedPosition >= 0 ? mItems.get(mSelectedPosition) : null;
    }

    private float itemHeight() {
        return mMaxTextSize * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mVisibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int bandTop = (int) (centerY - itemHeight / 2);
        int bandBottom = (int) (centerY + itemHeight / 2);
        if (mCenterDecoration != null) {
            mCenterDecoration.draw(canvas, getPaddingLeft(), bandTop, getWidth() - getPaddingRight(), bandBottom);
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int first = Math.max(0, (int) ((mScrollY - centerY) / itemHeight) - 1);
        int last = Math.min(mItems.size() - 1, (int) ((mScrollY + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float rowCenter = centerY + i * itemHeight - mScrollY;
            // 1 at the middle, 0 one row away or more
            float nearness = Math.max(0f, 1f - Math.abs(rowCenter - centerY) / itemHeight);
            mTextPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * nearness);
            mTextPaint.setColor(nearness > 0.5f ? mCenterColor : mOutColor);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            CharSequence text = mItems.get(i).getCharSequence();
            canvas.drawText(text == null ? "" : text.toString(), x, rowCenter - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
        if (mShadowColors != null && mShadowColors.length > 1 && bandTop > 0) {
            mShadowPaint.setShader(new LinearGradient(0, 0, 0, bandTop, mShadowColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), bandTop, mShadowPaint);
            mShadowPaint.setShader(new LinearGradient(0, getHeight(), 0, bandBottom, mShadowColors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, bandBottom, getWidth(), getHeight(), mShadowPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                mDownY = mLastY;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollTo(mScrollY - (event.getY() - mLastY));
                }
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    float centerY = getHeight() / 2f;
                    int target = mSelectedPosition + Math.round((event.getY() - centerY) / itemHeight());
                    settleOn(target);
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mScroller.fling(0, (int) mScrollY, 0, (int) -velocity, 0, 0, 0, (int) maxScroll());
                        invalidate();
                    } else {
                        settleOn(Math.round(mScrollY / itemHeight()));
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleOn(Math.round(mScrollY / itemHeight()));
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private float maxScroll() {
        return Math.max(0, mItems.size() - 1) * itemHeight();
    }

    private void scrollTo(float scrollY) {
        // Scrolling is clamped between the first and last rows, and this stub has no cyclic mode.
        // The library's view can be set to let its rows wrap around.
        mScrollY = Math.max(0, Math.min(maxScroll(), scrollY));
        invalidate();
    }

    /** Scrolls smoothly to centre the given row (clamped to the rows). */
    private void settleOn(int position) {
        int target = Math.max(0, Math.min(mItems.size() - 1, position));
        int targetY = (int) (target * itemHeight());
        if ((int) mScrollY == targetY) {
            mScrollY = targetY;
            select(target);
            invalidate();
            return;
        }
        mScroller.startScroll(0, (int) mScrollY, 0, targetY - (int) mScrollY);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                settleOn(Math.round(mScrollY / itemHeight()));
            }
        }
    }

    private void select(int position) {
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mOnSelectedListener != null) {
                mOnSelectedListener.onSelected(this, position);
            }
        }
    }
}
