/*
 * Runs the cleanup that follows the end of a toolbar container animation, and the id given at
 * construction picks the work. With id 0 it finishes a hide: it resets translations, hides the
 * container, clears the running animator, reports the pending mode to its callback and asks the
 * overlay layout for insets. Any other id only clears the animator and lays the container out
 * again.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeHideListener extends Task2 {
    public final int id;
    public final ToolbarController owner;

    public ActionModeHideListener(ToolbarController controller, int i) {
        super();
        this.id = i;
        this.owner = controller;
    }

    @Override
    public final void onAnimationEnd() {
        ToolbarController controller = this.owner;
        switch (this.id) {
            case 0:
                // Translations are reset only when content animations are on and a content view
                // exists, so the next show starts from zero offset.
                if (controller.contentAnimations) {
                    View view = controller.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        controller.container.setTranslationY(0.0f);
                    }
                }
                controller.container.setVisibility(View.GONE);
                controller.container.setTransitioning(false);
                controller.currentAnimator = null;
                ButtonBinding callback = controller.modeCallback;
                if (callback != null) {
                    callback.onModeFinished(controller.pendingMode);
                    // Both fields are cleared after the call, so a later end of animation skips
                    // the callback instead of reporting the same mode again.
                    controller.pendingMode = null;
                    controller.modeCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = controller.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    WindowInsetsHelper.requestInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                controller.currentAnimator = null;
                controller.container.requestLayout();
                return;
        }
    }
}
