/*
 * Static helpers that walk a view tree during a window-insets animation, finding per-view state
 * stored under the tag_window_insets_animation_callback tag. setupAnimation stores the insets and
 * records each tracked view's on-screen top; finishAnimation later measures the new position and
 * sets translationY to the difference, dispatchProgress forwards progress to the state, and
 * resetTranslation clears the offset. setupAnimation must run before finishAnimation, because the
 * offset is computed from the stored top.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.jalretix.gblkenya.ui.R;

import java.util.List;

public final class InsetsAnimationImpl extends InsetsAnimationBase {
    public static final PathInterpolator overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final AnimationConfig defaultSpec = new AnimationConfig(0);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

    /**
     * A view tagged with tag_on_apply_window_listener gets the insets back untouched, and its own
     * onApplyWindowInsets is not called.
     */
    public static WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        if (v.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return v.onApplyWindowInsets(insets);
    }

    public static void setupAnimation(View v, InsetsSnapshot insets, boolean allowsStandAlone) {
        ViewInsetsState state = getAnimationState(v);
        if (state != null) {
            state.insets = insets;
            // Only the first tracked view on each path records its top; flipping the flag stops
            // tracked descendants from measuring again.
            if (!allowsStandAlone) {
                View target = (View) state.view;
                int[] location = (int[]) state.location;
                target.getLocationOnScreen(location);
                allowsStandAlone = true;
                state.top = location[1];
            }
        }
        // Unlike the other walks, this recurses into children even when the view itself is
        // tracked, so nested states also receive the insets.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setupAnimation(vg.getChildAt(i), insets, allowsStandAlone);
            }
        }
    }

    public static void resetTranslation(View v) {
        ViewInsetsState state = getAnimationState(v);
        // A tracked view's subtree is not searched any further.
        if (state != null) {
            ((View) state.view).setTranslationY(0.0f);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                resetTranslation(vg.getChildAt(i));
            }
        }
    }

    public static void dispatchProgress(View v, InsetsSnapshot insets, List adjacentAnimations) {
        ViewInsetsState state = getAnimationState(v);
        if (state != null) {
            state.onProgress(insets, adjacentAnimations);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                dispatchProgress(vg.getChildAt(i), insets, adjacentAnimations);
            }
        }
    }

    public static void finishAnimation(View v, Interpreter interpreter) {
        ViewInsetsState state = getAnimationState(v);
        if (state != null) {
            View target = (View) state.view;
            int[] location = (int[]) state.location;
            target.getLocationOnScreen(location);
            // The offset is the recorded top minus the current top: recorded 800 and now 500 gives
            // translationY 300, which keeps the view drawn at 800.
            target.setTranslationY(state.offset = state.top - location[1]);
        } else if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                finishAnimation(group.getChildAt(i), interpreter);
            }
        }
    }

    /**
     * Returns null when the tag is absent or is not a ViewInsetsTag, and the walks treat such a
     * view as untracked.
     */
    public static ViewInsetsState getAnimationState(View v) {
        Object tag = v.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof ViewInsetsTag) {
            return ((ViewInsetsTag) tag).state;
        }
        return null;
    }

    public InsetsAnimationImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
