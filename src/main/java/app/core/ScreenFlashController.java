/*
 * Resets a screen flash overlay: clear stops any running animator and returns the overlay to fully
 * transparent with its level at zero, and it works when nothing is animating.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements Clearable {
    private static final String TAG = "ScreenFlashView";
    public final FlashOverlayView view;
    public ValueAnimator animator;

    public ScreenFlashController(FlashOverlayView overlay) {
        view = overlay;
    }

    @Override
    public final void clear() {
        // level check only; its result is not used
        Logger2.isLoggable(TAG, 3);
        ValueAnimator anim = animator;
        // Setting the field to null after cancelling keeps a later clear from cancelling the same
        // animator again.
        if (anim != null) {
            anim.cancel();
            animator = null;
        }
        view.setAlpha(0.0f);
        FlashOverlayView flashOverlayView = this.view;
        FlashOverlayView.applyLevel(flashOverlayView, 0.0f);
    }
}
