/*
 * Wraps a Throwable with a volatile handled flag stored as 1 or 0, so the static updater can
 * change it atomically. toString prints the class name and the exception in brackets.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledThrowable {
    /**
     * newUpdater finds the field by its name string, so renaming _handled$volatile makes class
     * loading fail.
     */
    public static final AtomicIntegerFieldUpdater _handled$FU = AtomicIntegerFieldUpdater.newUpdater(HandledThrowable.class, "_handled$volatile");

    public final Throwable exception;

    private volatile int _handled$volatile;

    public HandledThrowable(Throwable th, boolean handled) {
        this.exception = th;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }
}
