/*
 * Two-thumb range bar in percent, from 0 to 100, drawn by hand. xOf maps percent to x for drawing,
 * and its inverse maps touches back to percent. A down picks the thumb nearer the touch, and moves
 * drag that thumb without passing the other. The listener hears before, each change and after.
 */
package com.norbenor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekBarPressure extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private double progressLow = 0, progressHigh = 100;
	private boolean draggingLow;
	private OnSeekBarChangeListener listener;

	public SeekBarPressure(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgressLow(double progressLow) {
		this.progressLow = progressLow;
		invalidate();
	}

	public void setProgressHigh(double progressHigh) {
		this.progressHigh = progressHigh;
		invalidate();
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Leaves a thumb radius, half the height, at each end. For example, width 220 and height 20
	 * give r 10, xOf(0) 10, xOf(50) 110 and xOf(100) 210.
	 */
	private float xOf(double progress) {
		float r = getHeight() / 2f;
		return r + (float) (progress / 100 * (getWidth() - 2 * r));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = getHeight() / 2f;
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(xOf(0), r / 2, xOf(100), r * 3 / 2, paint);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(xOf(progressLow), r, r, paint);
		paint.setColor(Color.RED);
		canvas.drawCircle(xOf(progressHigh), r, r, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Inverts xOf and clamps the result to 0..100. With the sizes above, x 60 gives 25.
		double progress = Math.max(0, Math.min(100, (event.getX() - xOf(0)) * 100 / (xOf(100) - xOf(0))));
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A touch left of the midpoint takes the low thumb. With low 30 and high 70, a touch
			// at 45 moves low, and a touch exactly on 50 moves high.
			draggingLow = progress < (progressLow + progressHigh) / 2;
			if (listener != null) {
				listener.onProgressBefore();
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (draggingLow) {
				progressLow = Math.min(progress, progressHigh);
			} else {
				progressHigh = Math.max(progress, progressLow);
			}
			invalidate();
			if (listener != null) {
				listener.onProgressChanged(this, progressLow, progressHigh);
			}
		} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
			listener.onProgressAfter();
		}
		return true;
	}

	public interface OnSeekBarChangeListener {
		void onProgressBefore();

		void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

		void onProgressAfter();
	}
}
