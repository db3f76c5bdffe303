/*
 * A vertical A–Z index bar. onDraw spreads the 26 letters evenly over the height and highlights
 * the touched one. onTouchEvent turns the finger's y position into a letter and reports it to the
 * listener, and it reports release when the finger lifts.
 */
package com.prinenor.zhaocai.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SlidView extends View {

	private String[] strs = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
			"X", "Y", "Z" };
	/**
	 * -1 means no letter is highlighted; otherwise it is the touched slot, which onDraw paints red
	 * and larger.
	 */
	int index = -1;// 判断手指点击的位置和当前选择的i
	private Paint paint = new Paint();
	private OnTouchFirstListener listener;

	public SlidView(Context context) {
		this(context, null);
	}

	public SlidView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setAntiAlias(true);// 抗锯齿
		paint.setColor(Color.GRAY);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
	}
	
	protected int sp2px(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < strs.length; i++) {
			paint.setColor(i == index ? Color.RED : Color.argb(255, 71, 157, 252));
			paint.setTextSize(sp2px(i == index ? 13:12));
			// The letter is centered horizontally, then shifted right by 5sp.
			int xpos = (int)(getWidth() - paint.measureText(strs[i]))/2 + sp2px(5);
			// Each letter's baseline sits at the bottom of its slot; for a height of 520, the slot
			// is 20, so A is drawn at 20 and Z at 520.
			int ypos = getHeight() / strs.length * (i + 1);
			canvas.drawText(strs[i], xpos, ypos, paint);// 绘制view的字母
		}
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// Only getY is cast before the integer math. With a height of 520 and y = 45,
			// 45*26/520 = 2, which gives "C". Java division truncates toward zero, so the result
			// is negative only when the finger is a full slot above the view.
			index = (int) event.getY() * strs.length / getHeight();
			// A negative index reports "top". Indexes of 26 or more, from dragging below the view,
			// report nothing and highlight no letter.
			if (0 <= index && index < 26) {
				// The listener is called with no null check, so setFirstListener must run before
				// the first touch.
				listener.onTouch(strs[index]);
			}else if(index < 0){
				listener.onTouch("top");
			}
			break;
		case MotionEvent.ACTION_UP:
			// Lifting the finger clears the highlight and calls onRelease.
			index = -1;
			listener.onRelease();
			break;
		default:
			break;
		}
		// Redraws after every event so the highlight follows the finger.
		invalidate();// 出发绘制界面
		// Consuming every event keeps the move and up events arriving for the whole gesture.
		return true;
	}

	public void setFirstListener(OnTouchFirstListener listener) {
		this.listener = listener;
	}

	public interface OnTouchFirstListener {
		public void onTouch(String first);

		public void onRelease();
	}
}
