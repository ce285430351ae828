/*
 * Forwards tint, elevation, Z, transition-name and nested-scroll calls to View. Also handles
 * window-insets wiring, choosing between a compat listener bridge, a compat dispatch tag and an
 * animation callback that are all stored as view tags. setOnApplyWindowInsetsListener relies on
 * those tags being set by the other insets paths.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.jalretix.gblkenya.ui.R;

public abstract class ViewSupport {
    public static void setBackgroundTintMode(View view, PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }

    public static void dispatchToAnimationCallback(WindowInsets insets, View view) {
        // The animation callback is read from a view tag. With none set, the insets are dropped
        // silently.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    public static WindowInsetsCompat computeSystemWindowInsets(View view, WindowInsetsCompat holder, Rect rect) {
        WindowInsets insets = holder.toWindowInsets();
        // When the compat holder carries no platform insets, rect is cleared and the holder is
        // returned unchanged.
        if (insets != null) {
            // The platform fills rect with the insets this view consumes. The returned insets,
            // rewrapped for the view, are those left for its children.
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(insets, rect), view);
        }
        rect.setEmpty();
        return holder;
    }

    public static ColorStateList getBackgroundTintList(View view) {
        return view.getBackgroundTintList();
    }

    public static PorterDuff.Mode getBackgroundTintMode(View view) {
        return view.getBackgroundTintMode();
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static float getZ(View view) {
        return view.getZ();
    }

    public static void setBackgroundTintList(View view, ColorStateList list) {
        view.setBackgroundTintList(list);
    }

    public static void setElevation(View view, float f) {
        view.setElevation(f);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        InsetsListenerBridge bridge;
        // A null listener leaves bridge null, which clears the listener below unless an animation
        // callback tag supplies one.
        if (listener != null) {
            bridge = new InsetsListenerBridge(view, listener);
        } else {
            bridge = null;
        }
        // Below API 30 the listener is also kept as a view tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setTag(R.id.tag_on_apply_window_listener, bridge);
        }
        // The compat insets dispatch installs its own listener.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            // The tag for older APIs has already been updated before this early return, so a later
            // dispatch can still find the bridge.
            return;
        }
        if (bridge != null) {
            view.setOnApplyWindowInsetsListener(bridge);
            return;
        }
        // Clearing falls back to the animation callback stored as a tag. If that tag is unset too,
        // the platform listener is removed.
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }
}
