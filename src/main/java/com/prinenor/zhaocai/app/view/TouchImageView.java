package com.prinenor.zhaocai.app.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its picture to the view, then zooms with two fingers (or a double tap) and
 * pans with one. A single tap counts as a click.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM_TIMES = 3f;

    private final Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    /**
     * Zoom relative to the fitted picture: 1 shows the whole picture.
     */
    private float mZoom = 1f;
    private float mMinZoom = 1f;
    /**
     * Centre of the shown part as a fraction of the picture, 0..1 on each axis.
     */
    private float mFocusX = 0.5f;
    private float mFocusY = 0.5f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(mZoom * detector.getScaleFactor(), mFocusX, mFocusY);
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(mZoom > mMinZoom ? mMinZoom : mMinZoom * 2, mFocusX, mFocusY);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float[] size = shownSize();
                if (size == null) {
                    return false;
                }
                setZoom(mZoom, mFocusX + distanceX / size[0], mFocusY + distanceY / size[1]);
                return true;
            }
        });
    }

    /**
     * Zooms to scale times the fitted size, centred on (focusX, focusY), fractions of the picture.
     * The focus is kept so the picture never leaves a gap at an edge: (0, 0) shows its top-left.
     */
    public void setZoom(float scale, float focusX, float focusY) {
        mZoom = Math.max(mMinZoom, Math.min(scale, mMinZoom * MAX_ZOOM_TIMES));
        mFocusX = focusX;
        mFocusY = focusY;
        applyMatrix();
    }

    public void setMinZoom(float min) {
        mMinZoom = min;
        if (mZoom < min) {
            mZoom = min;
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Inside a pager, keep the swipe while zoomed in.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(mZoom > mMinZoom);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    /**
     * Picture size on screen at the current zoom, or null before there is a picture and a size.
     */
    private float[] shownSize() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        float s = fit * mZoom;
        return new float[]{d.getIntrinsicWidth() * s, d.getIntrinsicHeight() * s};
    }

    private void applyMatrix() {
        float[] size = shownSize();
        if (size == null || mMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        float scale = size[0] / d.getIntrinsicWidth();
        float dx = offset(getWidth(), size[0], mFocusX, true);
        float dy = offset(getHeight(), size[1], mFocusY, false);
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    /**
     * Left (or top) of the picture: centred when it is smaller than the view, else placed so the
     * focus is in the middle without uncovering an edge. Stores the clamped focus back.
     */
    private float offset(int view, float shown, float focus, boolean horizontal) {
        if (shown <= view) {
            return (view - shown) / 2f;
        }
        float half = view / 2f / shown;
        float f = Math.max(half, Math.min(focus, 1f - half));
        if (horizontal) {
            mFocusX = f;
        } else {
            mFocusY = f;
        }
        return view / 2f - f * shown;
    }
}
