/*
 * Wraps System.currentTimeMillis as a no-argument Kotlin function reference, shared through one
 * static instance; getValue5 returns the current wall-clock time in milliseconds as a boxed Long.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisFunction extends FunctionReferenceImpl implements ValueProvider3 {
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object getValue5() {
        return System.currentTimeMillis();
    }
}
