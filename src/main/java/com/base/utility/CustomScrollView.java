/*
 * Every touch goes first to a gesture detector and then to the normal ScrollView handling, so a
 * fling can still scroll and, when mostly horizontal, also reaches the listener set through
 * setHorizontalSweepListner.
 */
package com.base.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that still scrolls vertically and reports horizontal flings to its listener.
 */
public class CustomScrollView extends ScrollView {

	private IScrollViewHorizontalSweep listener;
	private final GestureDetector detector;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
				// A fling counts only when its horizontal speed beats its vertical speed; with no
				// listener nothing is reported.
				if (listener == null || start == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				// End x greater than start x means the finger moved right, which gives leftSweep.
				if (end.getX() > start.getX()) {
					listener.leftSweep();
				} else {
					listener.rightSweep();
				}
				return true;
			}
		});
	}

	public void setHorizontalSweepListner(IScrollViewHorizontalSweep listener) {
		this.listener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector's result is ignored, so the view scrolls even for a fling that was reported
		// as a sweep.
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}
