package app.core;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * The platform back-invoked calls that BackCallbacks makes (OnBackInvokedDispatcher, Android 13,
 * API 33): a delegate's back callback goes ahead of the default-priority ones, and the cookie
 * that a registration handed back is the registered callback itself.
 */
public final class BackApi {

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback getCallback(Object cookie) {
        return (OnBackInvokedCallback) cookie;
    }
}
