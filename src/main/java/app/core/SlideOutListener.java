/*
 * When the slide animation ends, puts the host view back at zero translation and then calls
 * finishSlide with offset 0 and the stored target and reverse flag.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideOutListener extends AnimatorListenerAdapter {
    public final SlideHost host;
    public final boolean reverse;
    public final int target;

    public SlideOutListener(SlideHost host, boolean reverse, int target) {
        this.host = host;
        this.reverse = reverse;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The translation is reset first, so finishSlide starts from the view's rest position
        // rather than where the animation left it.
        this.host.view.setTranslationX(0.0f);
        this.host.finishSlide(0.0f, this.target, this.reverse);
    }
}
