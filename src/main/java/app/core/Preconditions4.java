package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Argument and state checks. The two-argument checks are called with the condition and its message in either
 * order; a non-boolean subject is a reference that must not be null.
 */
public class Preconditions4 {
    public static Object checkNotNull(Object reference) { if (reference == null) throw new NullPointerException(); return reference; }

    public static Object checkArgument(Object expression) {
        if (!Boolean.TRUE.equals(expression)) {
            throw new IllegalArgumentException();
        }
        return expression;
    }

    public static Object checkState(Object first, Object second) {
        Object subject = first instanceof Boolean ? first : second instanceof Boolean ? second : first;
        Object message = first instanceof Boolean ? second : second instanceof Boolean ? first : second;
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalStateException(String.valueOf(message));
        }
        if (subject == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return subject;
    }

    public static Object checkNotNull(Object reference, Object message) { if (reference == null) throw new NullPointerException(String.valueOf(message)); return reference; }
    public static Object checkNotEmpty(Object string) { if (string == null || String.valueOf(string).isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); return string; }

    /** Must be called on the thread of the given handler's looper. */
    public static void checkOnHandlerThread(Object handler) {
        Looper looper = ((Handler) handler).getLooper();
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Must be called on " + looper.getThread().getName() + " thread, but got "
                    + Thread.currentThread().getName() + ".");
        }
    }

    public static Object checkArgument(Object first, Object second) {
        Object subject = first instanceof Boolean ? first : second instanceof Boolean ? second : first;
        Object message = first instanceof Boolean ? second : second instanceof Boolean ? first : second;
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        if (subject == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return subject;
    }

    /** The string must be neither null nor empty. Returns the string. */
    public static String checkNotEmpty(Object string, Object message) {
        if (string == null || String.valueOf(string).isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return String.valueOf(string);
    }

    public static void checkState(Object expression) { if (!Boolean.TRUE.equals(expression)) throw new IllegalStateException(); }
    public static void checkTrue(Object expression) { if (!Boolean.TRUE.equals(expression)) throw new IllegalStateException(); }
}
