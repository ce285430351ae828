/*
 * Adds nothing to WindowInsetsBase, and only passes the animation callback and insets to its
 * constructor.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends WindowInsetsBase {

    public WindowInsetsWrapper(InsetsAnimationCallback insetsAnimationCallback,
                               WindowInsets windowInsets) {
        super(insetsAnimationCallback, windowInsets);
    }
}
