package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

import com.jalretix.gblkenya.ui.R;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} used by {@link ClockFaceView} to set the clock face
 * radius from the view height once the view is shown.
 */
public final class ClockFaceRadiusPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final ClockFaceView clockFaceView;

	public ClockFaceRadiusPreDrawListener(ClockFaceView clockFace) {
		clockFaceView = clockFace;
	}

	@Override
	public final boolean onPreDraw() {
		ClockFaceView clockFace = clockFaceView;
		// Returning true lets drawing go on; the listener stays registered until the view is
		// shown.
		if (!clockFace.isShown()) {
			return true;
		}
		// Removed before measuring, so the radius is computed once per registration.
		clockFace.getViewTreeObserver().removeOnPreDrawListener(this);

		// Example: height 400, a selector radius of 20 and a hand padding of 30 give 200 - 20 - 30 = 150.
		ClockHandView clockHand = clockFace.findViewById(R.id.material_clock_hand);
		int padding = clockFace.getResources().getDimensionPixelSize(R.dimen.material_clock_hand_padding);
		int gap = clockFace.getHeight() / 2 - clockHand.getSelectorRadius() - padding;

		// setRadius lays the values out again and passes the radius on to the clock hand.
		if (gap != clockFace.getRadius()) {
			clockFace.setRadius(gap);
		}

		return true;
	}
}
