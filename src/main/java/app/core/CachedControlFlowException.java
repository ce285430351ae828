/*
 * Hands out one shared exception instance with a preset stack trace, unless the inherited
 * ALWAYS_NEW flag asks for a new object on each call.
 */
package app.core;

public final class CachedControlFlowException extends BaseException {

    public static final CachedControlFlowException sharedInstance = new CachedControlFlowException();

    static {
        StackTraceElement[] fallback = PREALLOCATED_STACK;
        sharedInstance.setStackTrace(fallback);
    }

    public static CachedControlFlowException getInstance() {
        if (!ALWAYS_NEW)
            return sharedInstance;

        return new CachedControlFlowException();
    }
}
