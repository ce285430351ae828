package app.core;

import android.os.Build;
import android.view.ViewGroup;

/** Helpers for reflected callers and for views, under the names their callers use. */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /** Throws unless a reflected caller gets one argument per parameter. */
    public static void checkArguments(CallableMember caller, Object[] args) {
        caller.validateArgs(args);
    }

    /** Stops (or resumes) layout passes of the group, where the platform allows it (API 29+). */
    public static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            group.suppressLayout(suppress);
        }
    }
}
