package app.core;

import java.util.Timer;

/** Preconditions3: written from what its callers use. */
public class Preconditions3 {
    public static Object checkArgument(Object a0, Object a1) { return null; }
    public static Object checkNotNull(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
    public static void checkNotEmpty(Object a0) { if (a0 == null || String.valueOf(a0).isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); }
    public static void checkNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static Object checkState(Object a0, Object a1) { return null; }
    public static Object checkArgument(Object a0) { return null; }
    public static Object check(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
    public static void checkNotNullString(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static Timer timer;
    public static Object restartTimer(Object a0, Object a1) { return null; }
    public static Object pollingTimer;
    public static void checkState(Object a0) { if (!Boolean.TRUE.equals(a0)) throw new IllegalStateException(); }
    public static void verifyNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static Object sentinel;
    public static Timer sharedTimer;
}
