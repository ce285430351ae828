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

    public static Object checkArgument(Object first, Object second) {
        Object subject = conditionOrReference(first, second);
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalArgumentException(message(first, second));
        }
        if (subject == null) {
            throw new NullPointerException(message(first, second));
        }
        return subject;
    }

    public static Object checkNotNull(Object reference, Object message) { if (reference == null) throw new NullPointerException(String.valueOf(message)); return reference; }
    public static void checkNotEmpty(Object string) { if (string == null || String.valueOf(string).isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); }
    public static void checkNotNull(Object reference) { if (reference == null) throw new NullPointerException(); }

    public static Object checkState(Object first, Object second) {
        Object subject = conditionOrReference(first, second);
        if (Boolean.FALSE.equals(subject)) {
            throw new IllegalStateException(message(first, second));
        }
        if (subject == null) {
            throw new NullPointerException(message(first, second));
        }
        return subject;
    }

    public static Object checkArgument(Object condition) {
        if (!Boolean.TRUE.equals(condition)) {
            throw new IllegalArgumentException();
        }
        return condition;
    }

    /** A state check when one argument is the condition; otherwise the first argument must not be null. */
    public static Object check(Object first, Object second) {
        if (first instanceof Boolean || second instanceof Boolean) {
            return checkState(first, second);
        }
        if (first == null) throw new NullPointerException(String.valueOf(second));
        return first;
    }

    public static void checkNotNullString(Object reference) { if (reference == null) throw new NullPointerException(); }

    /**
     * Restarts the inactivity timeout of a timed screen: the shared timer is replaced by one that runs the timeout
     * task (PollingTask mode 0, checking target) once INACTIVITY_TIMEOUT_MS has passed. Screens that are not
     * TimedActivity (the pre-login ones) have no timeout. Returns the new timer, or null.
     */
    public static synchronized Object restartTimer(Object screen, Object target) {
        if (!(screen instanceof TimedActivity)) {
            return null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer("session-timeout", true);
        timer.schedule(new PollingTask((TimedActivity) screen, target, 0), INACTIVITY_TIMEOUT_MS);
        return timer;
    }

    public static void checkState(Object condition) { if (!Boolean.TRUE.equals(condition)) throw new IllegalStateException(); }
    public static void verifyNotNull(Object reference) { if (reference == null) throw new NullPointerException(); }

    /** The condition when one argument is a Boolean (the other is the message); else the first argument. */
    private static Object conditionOrReference(Object first, Object second) {
        if (first instanceof Boolean) {
            return first;
        }
        if (second instanceof Boolean) {
            return second;
        }
        return first;
    }

    private static String message(Object first, Object second) {
        Object message = first instanceof Boolean ? second : second instanceof Boolean ? first : second;
        return String.valueOf(message);
    }
}
