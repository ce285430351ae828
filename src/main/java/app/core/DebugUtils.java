package app.core;

/** Helpers of the coroutine copies' toString methods. */
public final class DebugUtils {
    private DebugUtils() {
    }

    public static String hexIdentity(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
