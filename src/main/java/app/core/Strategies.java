package app.core;

/** Makes lazy values (kotlin.lazy): locked unless the mode is NONE. */
public final class Strategies {

    private Strategies() {
    }

    /** A lazy value whose first computation runs under a lock. */
    public static SynchronizedLazy createDefault(ValueProvider3 initializer) {
        return new SynchronizedLazy(initializer);
    }

    /** A lazy value for the mode: without a lock for NONE, else under a lock. */
    public static Lazy createStrategy(Object mode, ValueProvider3 initializer) {
        if (mode == LazyThreadSafetyMode.NONE || mode == LazyMode.NONE) {
            return lazy(LazyThreadSafetyMode.NONE, initializer);
        }
        return new SynchronizedLazy(initializer);
    }

    /** A lazy value without a lock, for use from one thread. */
    public static LazyValue lazy(LazyThreadSafetyMode mode, ValueProvider3 initializer) {
        LazyValue value = new LazyValue();
        value.initializer = initializer;
        value._value = Sentinels.UNINITIALIZED_VALUE;
        return value;
    }
}
