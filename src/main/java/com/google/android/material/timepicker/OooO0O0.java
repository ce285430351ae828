package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} used by {@link ClockFaceView} to set the clock face
 * radius from the view height once the view is shown.
 */
public final class OooO0O0 implements ViewTreeObserver.OnPreDrawListener {
	public final ClockFaceView OoooOO0;

	public OooO0O0(ClockFaceView clockFace) {
		OoooOO0 = clockFace;
	}

	@Override
	public final boolean onPreDraw() {
		ClockFaceView clockFace = OoooOO0;
		// Returning true lets drawing go on; the listener stays registered until the view is
		// shown.
		if (!clockFace.isShown()) {
			return true;
		}
		// Removed before measuring, so the radius is computed once per registration.
		clockFace.getViewTreeObserver().removeOnPreDrawListener(this);

		// Example: height 400, o00Oo0.OoooOo0 of 20 and o0ooOOo of 30 give 200 - 20 - 30 = 150.
		int gap = clockFace.getHeight() / 2 - clockFace.o00Oo0.OoooOo0 - clockFace.o0ooOOo;

		// An unchanged value skips the relayout and the hand redraw.
		if (gap != clockFace.ooOO) {
			clockFace.ooOO = gap;
			clockFace.OooOOO0();
			int radius = clockFace.ooOO;
			ClockHandView clockHand = clockFace.o00Oo0;
			clockHand.Oooooo0 = radius;
			clockHand.invalidate();
		}

		return true;
	}
}
