/*
 * Gives ActionModeCallback implementers empty onStart and onStop hooks, plus a static helper
 * counting a Kotlin callable's parameters.
 */
package app.core;

import kotlin.reflect.KCallable;

public abstract class AbstractLifecycleSource implements ActionModeCallback {

    public static final int sizeOf(KCallable callable) {
        return callable.getParameters().size();
    }

    @Override // ActionModeCallback
    public void onStart() {
    }

    @Override // ActionModeCallback
    public void onStop() {
    }
}
