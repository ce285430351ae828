package app.core;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes a badge pulse: when its zoom-in ends (kind 0) the zoom-out starts, and when its zoom-out
 * ends (kind 1) the zoom-in starts again.
 */
public final class ZoomAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final int kind;

    public ZoomAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(kind == 0 ? ZoomAnimations.zoomOut : ZoomAnimations.zoomIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
