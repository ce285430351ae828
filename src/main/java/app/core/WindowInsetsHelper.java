/*
 * Static pass-throughs to a view's insets methods: dispatch through its hierarchy, apply on the
 * view itself, and request a new insets pass.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static void requestInsets(View view) {
        view.requestApplyInsets();
    }
}
