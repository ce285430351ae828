package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * An indicator animation: it builds its animator, and hands each frame's values to its listener.
 */
public abstract class ValueAnimatorWrapper {
    public final AnimationCallback listener;

    protected ValueAnimatorWrapper(AnimationCallback listener) {
        this.listener = listener;
    }

    public abstract Animator createAnimator();

    public abstract ValueAnimator createValueAnimator();
}
