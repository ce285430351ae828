/*
 * Keeps at most one back callback per helper registered with a view's back dispatcher and removes
 * it again. The callback field is the shared state: registerCallback does nothing while it is set,
 * and unregisterCallback acts only while it is set and then clears it. To register again,
 * unregisterCallback must run first.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackNavigationHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(MaterialBackHandler taskListener) {
        Objects.requireNonNull(taskListener);
        return new BackCallbackAdapter(1, taskListener);
    }

    public void registerCallback(MaterialBackHandler taskListener, View view, boolean allow) {
        OnBackInvokedDispatcher dispatcher;
        // Returns without registering when a callback is already held or when the view gives no
        // dispatcher, so repeated calls never stack callbacks.
        if (this.callback != null || (dispatcher = view.findOnBackInvokedDispatcher()) == null) {
            return;
        }
        OnBackInvokedCallback backCallback = createCallback(taskListener);
        this.callback = backCallback;
        // When allow is true the callback gets priority 1000000, above PRIORITY_DEFAULT (0), so
        // the dispatcher offers back events to it before default-priority callbacks.
        dispatcher.registerOnBackInvokedCallback(allow ? 1000000 : OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
    }

    public void unregisterCallback(View view) {
        OnBackInvokedDispatcher dispatcher;
        if (this.callback == null || (dispatcher = view.findOnBackInvokedDispatcher()) == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        // Clearing the field lets a later registerCallback register a new callback.
        this.callback = null;
    }
}
