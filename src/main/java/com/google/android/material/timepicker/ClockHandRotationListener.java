package com.google.android.material.timepicker;

import android.animation.ValueAnimator;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} that passes each animated value on to a
 * {@link ClockHandView}.
 */
public final class ClockHandRotationListener implements ValueAnimator.AnimatorUpdateListener {
	public final ClockHandView clockHandView;

	public ClockHandRotationListener(ClockHandView clockHand) {
		clockHandView = clockHand;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The cast assumes a float-valued animator; other value types throw.
		float animatedAngle = (float) animation.getAnimatedValue();
		clockHandView.setHandRotation(animatedAngle);
	}
}
