/*
 * Singleton helper that returns an activity's OnBackInvokedDispatcher, passing both the activity
 * argument and the returned dispatcher to Preconditions2 null checks before handing it back.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherProvider {
    public static final BackDispatcherProvider INSTANCE = new BackDispatcherProvider();

    public final OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        Preconditions2.requireNotNullParameter(activity, "activity");
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        Preconditions2.requireNotNullValue(
            onBackInvokedDispatcher,
            "activity.getOnBackInvokedDispatcher()"
        );
        return onBackInvokedDispatcher;
    }
}
