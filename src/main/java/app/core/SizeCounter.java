/*
 * Holds a volatile int that is meant to be updated atomically through a shared field updater.
 * checkCapacity returns for zero or negative values and throws NullPointerException for any
 * positive one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizeCounter {

    // Accessed by name through SIZE_UPDATER.
    private volatile int _size$volatile;

    /**
     * The name must match the declared volatile int field exactly, or creating the updater fails
     * when the class loads.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(
                    SizeCounter.class, "_size$volatile");

    public final void checkCapacity(int capacity) {
        if (capacity > 0) {
            Intrinsics.checkNotNull(null);
            throw null;
        }
    }

}
