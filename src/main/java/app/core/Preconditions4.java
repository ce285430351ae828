package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Argument and state checks. The two-argument checks are called with the condition and its message in either
 * order; a non-boolean subject is a reference that must not be null.
 */
public class Preconditions4 {
    public static Object checkNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); return a0; }

    public static Object checkArgument(Object a0) {
        if (!Boolean.TRUE.equals(a0)) {
            throw new IllegalArgumentException();
        }
        return a0;
    }

    public static Object checkState(Object a0, Object a1) {
        Object subject = a0 instanceof Boolean ? a0 : a1 instanceof Boolean ? a1 : a0;
        Object message = a0 instanceof Boolean ? a1 : a1 instanceof Boolean ? a0 : a1;
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalStateException(String.valueOf(message));
        }
        if (subject == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return subject;
    }

    public static Object checkNotNull(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
    public static Object checkNotEmpty(Object a0) { if (a0 == null || String.valueOf(a0).isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); return a0; }

    /** Must be called on the thread of the given handler's looper. */
    public static void checkOnHandlerThread(Object a0) {
        Looper looper = ((Handler) a0).getLooper();
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Must be called on " + looper.getThread().getName() + " thread, but got "
                    + Thread.currentThread().getName() + ".");
        }
    }

    public static Object checkArgument(Object a0, Object a1) {
        Object subject = a0 instanceof Boolean ? a0 : a1 instanceof Boolean ? a1 : a0;
        Object message = a0 instanceof Boolean ? a1 : a1 instanceof Boolean ? a0 : a1;
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        if (subject == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return subject;
    }

    /** The string a0 must be neither null nor empty; a1 is the message. Returns the string. */
    public static String checkNotEmpty(Object a0, Object a1) {
        if (a0 == null || String.valueOf(a0).isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(a1));
        }
        return String.valueOf(a0);
    }

    public static void checkState(Object a0) { if (!Boolean.TRUE.equals(a0)) throw new IllegalStateException(); }
    public static void checkTrue(Object a0) { if (!Boolean.TRUE.equals(a0)) throw new IllegalStateException(); }
}
