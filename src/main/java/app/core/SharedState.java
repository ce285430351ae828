package app.core;

/**
 * A value shared between screens (value), with the lock that guards it; the one SharedState object
 * is reached as current or instance.
 */
public final class SharedState {
    public static final SharedState current = new SharedState();
    public static final SharedState instance = current;
    public static final Object lock = new Object();
    public static Object value;

    private SharedState() {
    }
}
