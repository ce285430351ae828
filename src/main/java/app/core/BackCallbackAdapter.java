/*
 * Adapts a platform back-invocation callback to one of three handlers, chosen by an integer code
 * at construction and paired with an untyped target object.
 */
package app.core;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackCallbackAdapter implements OnBackInvokedCallback {

    /**
     * Selects how target is cast: 0 means a BackCallback, 1 a MaterialBackHandler, and any other
     * value a ValueProvider3. A mismatched target only fails, with ClassCastException, when the
     * first back event arrives.
     */
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(int opcode, Object args) {
        kind = opcode;
        target = args;
    }

    // Dispatches the back event to the target selected by kind.
    public final void onBackInvoked() {
        switch (kind) {
            case 0 -> ((BackCallback) target).handleBack();
            case 1 -> ((MaterialBackHandler) target).handleBackInvoked();
            default -> {
                ValueProvider3 onBackInvoked = (ValueProvider3) target;
                Preconditions2.checkNotNull(onBackInvoked, "$onBackInvoked");
                onBackInvoked.getValue5();
            }
        }
    }
}
