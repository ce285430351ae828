/*
 * Holds one process-wide AtomicBoolean, starting false, that any thread can read or update
 * atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicFlagHolder {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
