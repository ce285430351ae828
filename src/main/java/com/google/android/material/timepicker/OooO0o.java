package com.google.android.material.timepicker;

import android.animation.ValueAnimator;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} that passes each animated value on to a
 * {@link ClockHandView}.
 */
public final class OooO0o implements ValueAnimator.AnimatorUpdateListener {
	public final ClockHandView OoooOO0;

	public OooO0o(ClockHandView clockHand) {
		OoooOO0 = clockHand;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// Only reads the static field; the value is not used.
		// The cast assumes a float-valued animator; other value types throw.
		float animatedAngle = (float) animation.getAnimatedValue();
		OoooOO0.setHandRotation(animatedAngle);
	}
}
