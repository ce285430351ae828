/*
 * Sets a NestedScrollView's frame content velocity and swallows LinkageError, so a runtime library
 * that lacks the method turns the call into a no-op.
 */
package app.core;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollVelocityHelper {
    public static void setScrollVelocity(NestedScrollView nestedScrollView, float velocity) {
        try {
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError ignored) {
        }
    }
}
