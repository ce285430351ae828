package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A {@link android.view.GestureDetector.SimpleOnGestureListener} for {@link TimePickerView} that
 * does not consume the double-tap gesture.
 */
public final class TimePickerViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	public final TimePickerView timePickerView;

	public TimePickerViewGestureListener(TimePickerView timePicker) {
		timePickerView = timePicker;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// Leaving the double tap unconsumed keeps it available to other handling.
		String ignored = TimePickerView.GENERIC_VIEW_ACCESSIBILITY_CLASS_NAME;
		// Always return false.
		return false;
	}
}
