/*
 * Static helpers that get an activity's back-invoked dispatcher and add or remove back callbacks
 * on it. registerCallback wraps the callback in a BackCallbackAdapter and returns that adapter.
 * unregisterCallback resolves its cookie through BackApi.getCallback before removing the callback.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbacks {

    public static OnBackInvokedDispatcher getBackDispatcher(final Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(
            final Object backDispatcher, final BackCallback callback) {
        // Rejects a null callback before anything is built or registered.
        Objects.requireNonNull(callback);
        BackCallbackAdapter backCallbackAdapter = new BackCallbackAdapter(0, callback);
        // The dispatcher is typed Object, so any other argument fails here with a
        // ClassCastException.
        BackApi.registerCallback((OnBackInvokedDispatcher) backDispatcher, backCallbackAdapter);
        return backCallbackAdapter;
    }

    public static void unregisterCallback(final Object backDispatcher, final Object cookie) {
        final OnBackInvokedCallback backInvokedCallback = BackApi.getCallback(cookie);
        ((OnBackInvokedDispatcher) backDispatcher).unregisterOnBackInvokedCallback(backInvokedCallback);
    }
}
