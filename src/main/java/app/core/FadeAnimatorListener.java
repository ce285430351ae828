package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

/**
 * An {@link android.animation.Animator.AnimatorListener} that manages the state and UI updates
 * for the caption fade animation.
 *
 * <ul>
 *   <li>On start, it makes the incoming caption view visible at zero alpha.
 *   <li>On end, it:
 *       <ul>
 *         <li>Stores the target state on the controller and drops its animator reference.
 *         <li>Hides the outgoing caption view.
 *         <li>Resets the translation and alpha of the incoming caption view.
 *       </ul>
 * </ul>
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter {

    // The final state desired for the captionState field in CaptionController.
    public final int targetVisibility;
    // The view that is fading out, typically the previous caption view.
    public final TextView hiddenView;
    // When 1, the controller's caption text is cleared once the outgoing view is hidden.
    public final int clearTextMode;
    // The view that is fading in, typically the new caption view.
    public final TextView shownView;
    // Reference to the outer CaptionController whose state is updated.
    public final CaptionController owner;

    /**
     * Constructs a new FadeAnimatorListener.
     *
     * @param ctrl The outer CaptionController instance.
     * @param targetVisibility The target state for the CaptionController.
     * @param hiddenView The TextView that will disappear.
     * @param clearTextMode When 1, the controller's caption text is cleared.
     * @param shownView The TextView that will appear.
     */
    public FadeAnimatorListener(CaptionController ctrl, int targetVisibility,
                                TextView hiddenView, int clearTextMode, TextView shownView) {
        // Any of the views may be null; each callback skips the part for a null view.
        this.owner = ctrl;
        this.targetVisibility = targetVisibility;
        this.hiddenView = hiddenView;
        this.clearTextMode = clearTextMode;
        this.shownView = shownView;
    }

    /**
     * Called when the animation ends. Finalizes the current fade stage.
     *
     * @param animation The animation that just ended.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // UNCONDITIONALLY update the state field to reflect the final state of this animation stage.
        owner.currentCaptionState = targetVisibility;

        // Clear the reference to the completed AnimatorSet to allow garbage collection.
        owner.animatorSet = null;

        // If a view was being hidden, perform final cleanup on it.
        if (hiddenView != null) {
            // Text is cleared only after the outgoing view is hidden, so the fade-out still shows
            // the old caption. The text cleared is on owner.captionView, which need not be
            // hiddenView.
            hiddenView.setVisibility(TextView.INVISIBLE);
            if (clearTextMode == 1 && owner.captionView != null) {
                owner.captionView.setText(null);
            }
        }

        // If a view was being shown, ensure it's in its final, fully visible state.
        if (shownView != null) {
            // onAnimationEnd also runs after a cancel, so this resets any leftover slide offset
            // and partial alpha and leaves the incoming view fully opaque at its layout position.
            shownView.setTranslationY(0f);
            shownView.setAlpha(1.0f);
        }
    }

    /**
     * Called when the animation starts.
     * This method ensures that the view that is about to fade in is visible
     * before the animation stage begins.
     *
     * @param animation The animation that is starting.
     */
    @Override
    public void onAnimationStart(Animator animation) {
        // Ensure the incoming view is visible when its animation stage starts.
        if (shownView != null) {
            // Made visible at alpha 0 so the first frame does not show the view at full opacity
            // before the fade-in starts.
            shownView.setVisibility(TextView.VISIBLE);
            shownView.setAlpha(0f);
        }
    }
}
