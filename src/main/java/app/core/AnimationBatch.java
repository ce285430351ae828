/*
 * Runs a group of view animations as one batch. start2 gives each WeakViewAnimator in animators
 * the shared duration, interpolator and listener, then starts the view's animator. cancel stops
 * them all. The started flag makes repeated calls do nothing: start2 runs once until cancel clears
 * the flag, and cancel only acts after a start.
 */
package app.core;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;

public final class AnimationBatch {
    public BaseInterpolator interpolator;
    public AbstractLifecycleSource listener;
    public boolean started;
    /**
     * A negative value means no shared value; start2 passes it to setDuration only when it is zero
     * or more.
     */
    public long startDelay = -1;
    /**
     * Built around this batch and set as each animator's listener in start2, but only when
     * listener is non-null.
     */
    public final StepTask updateListener = new StepTask(this);

    /**
     * Raw list; both loops cast its elements to WeakViewAnimator.
     */
    public final ArrayList animators = new ArrayList();

    public final void cancel() {
        if (this.started) {
            for (WeakViewAnimator weakViewAnimator : (ArrayList<WeakViewAnimator>) this.animators) {
                weakViewAnimator.cancelAnimation();
            }
            this.started = false;
        }
    }

    public final void start2() {
        long duration = this.startDelay;
        if (this.started) {
            return;
        }
        for (WeakViewAnimator weakViewAnimator : (ArrayList<WeakViewAnimator>) this.animators) {
            if (duration >= 0) {
                weakViewAnimator.setDuration(duration);
            }
            BaseInterpolator baseInterpolator = this.interpolator;
            if (baseInterpolator != null) {
                // The view is held weakly and may already be gone, so a null view is skipped
                // instead of failing.
                View view = (View) weakViewAnimator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(baseInterpolator);
                }
            }
            if (this.listener != null) {
                weakViewAnimator.setListener(this.updateListener);
            }
            View view = (View) weakViewAnimator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.started = true;
    }
}
