/*
 * Forwards animator duration-scale changes into the target binding's AnimationState.
 */
package app.core;

import android.animation.ValueAnimator;

@java.lang.SuppressWarnings({"unchecked", "deprecation", "all"})
public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {

    // onChanged casts this binding's state to AnimationState, so a state of any other type throws
    // ClassCastException.
    public final ButtonBinding target;

    public DurationScaleListener(ButtonBinding target) {
        this.target = target;
    }

    @Override
    public void onChanged(float value) {
        ((AnimationState) target.state).durationScale = value;
    }
}
