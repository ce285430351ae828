package app.core;

import java.util.Timer;

/**
 * Argument and state checks, and the shared inactivity timer of the timed (logged-in) screens.
 *
 * The two-argument checks are called with the condition and its message in either order (a null message
 * included); a non-boolean first argument is a reference that must not be null.
 */
public class Preconditions3 {
    /**
     * How long a timed screen may go without a pause, resume, start or user interaction before its session ends.
     * The code names no duration; five minutes is the idle limit used here.
     */
    public static final long INACTIVITY_TIMEOUT_MS = 5 * 60 * 1000L;

    /** The one inactivity timer of the timed screens, replaced on every restart; guarded by this class. */
    public static Timer timer;

    /** A unique marker object, equal only to itself. */
    public static final Object sentinel = new Object();

    public static Object checkArgument(Object a0, Object a1) {
        Object subject = conditionOrReference(a0, a1);
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalArgumentException(message(a0, a1));
        }
        if (subject == null) {
            throw new NullPointerException(message(a0, a1));
        }
        return subject;
    }

    public static Object checkNotNull(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
    public static void checkNotEmpty(Object a0) { if (a0 == null || String.valueOf(a0).isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); }
    public static void checkNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); }

    public static Object checkState(Object a0, Object a1) {
        Object subject = conditionOrReference(a0, a1);
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalStateException(message(a0, a1));
        }
        if (subject == null) {
            throw new NullPointerException(message(a0, a1));
        }
        return subject;
    }

    public static Object checkArgument(Object a0) {
        if (!Boolean.TRUE.equals(a0)) {
            throw new IllegalArgumentException();
        }
        return a0;
    }

    /** A state check when one argument is the condition; otherwise the first argument must not be null. */
    public static Object check(Object a0, Object a1) {
        if (a0 instanceof Boolean || a1 instanceof Boolean) {
            return checkState(a0, a1);
        }
        if (a0 == null) throw new NullPointerException(String.valueOf(a1));
        return a0;
    }

    public static void checkNotNullString(Object a0) { if (a0 == null) throw new NullPointerException(); }

    /**
     * Restarts the inactivity timeout of a timed screen: the shared timer is replaced by one that runs the timeout
     * task (PollingTask mode 0, checking the screen a1) once INACTIVITY_TIMEOUT_MS has passed. Screens that are not
     * TimedActivity (the pre-login ones) have no timeout. Returns the new timer, or null.
     */
    public static synchronized Object restartTimer(Object a0, Object a1) {
        if (!(a0 instanceof TimedActivity)) {
            return null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("session-timeout", true);
        timer.schedule(new PollingTask((TimedActivity) a0, a1, 0), INACTIVITY_TIMEOUT_MS);
        return timer;
    }

    public static void checkState(Object a0) { if (!Boolean.TRUE.equals(a0)) throw new IllegalStateException(); }
    public static void verifyNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); }

    /** The condition when one argument is a Boolean (the other is the message); else the first argument. */
    private static Object conditionOrReference(Object a0, Object a1) {
        if (a0 instanceof Boolean) {
            return a0;
        }
        if (a1 instanceof Boolean) {
            return a1;
        }
        return a0;
    }

    private static String message(Object a0, Object a1) {
        Object message = a0 instanceof Boolean ? a1 : a1 instanceof Boolean ? a0 : a1;
        return String.valueOf(message);
    }
}
