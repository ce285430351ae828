package app.core;

/**
 * A shared exception instance; a new one is created only when writable stack traces are enabled.
 */
public final class CachedException extends BaseException {
    public static final CachedException INSTANCE = new CachedException();

    static {
        // Set once during class initialization, so every throw of INSTANCE carries this same
        // trace.
        INSTANCE.setStackTrace(stackTrace);
    }

    public static CachedException getInstance() {
        // Without writable stack traces, the shared instance avoids an allocation on each call.
        if (!writableStackTrace) {
            return INSTANCE;
        }

        return new CachedException();
    }
}
