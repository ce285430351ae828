/*
 * Seeks the current AnimatorSet of a FlipAnimator to a fractional position by setting the play
 * time of each child ValueAnimator directly, so the flip follows the caller's progress value
 * rather than its own clock. setProgress passes the value to applyProgress and returns this
 * animator so calls can be chained.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

public final class AnimatorSetProgress extends FlipAnimator {

    public ShakeState progressListener;

    
    public AnimatorSetProgress(ActivityHelper flipBoardView) {
        super(flipBoardView);
    }

    @Override
    public final FlipAnimator setProgress(float d) {
        applyProgress(d);
        return this;
    }


    public final void applyProgress(float d) {
        if (currentAnimator == null) {
            return;
        }
        // Progress maps linearly onto totalDuration; for example, 0.5 of 600 ms gives a set-wide
        // play time of 300 ms.
        long playTime = (long) (totalDuration * d);
        int size = ((AnimatorSet) currentAnimator).getChildAnimations().size();
        for (int i = 0; i < size; i++) {
            ValueAnimator animator = (ValueAnimator) ((AnimatorSet) currentAnimator).getChildAnimations().get(i);
            // Each child's local time is the set time minus its start delay, clamped to the range
            // 0 to its duration; a child with delay 200 and duration 300 at set time 300 gets 100.
            long t2 = playTime - animator.getStartDelay();
            long duration = animator.getDuration();
            if (t2 > duration) {
                t2 = duration;
            } else if (t2 < 0) {
                t2 = 0;
            }
            // The last child is left untouched while its local time is 0, and any child without
            // values is skipped.
            if (i != size - 1 || t2 > 0) {
                if (animator.getValues() != null && animator.getValues().length > 0) {
                    animator.setCurrentPlayTime(t2);
                }
            }
        }
    }

}
