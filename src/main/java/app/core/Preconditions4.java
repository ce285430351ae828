package app.core;

/** Preconditions4: written from what its callers use. */
public class Preconditions4 {
    public static Object checkNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); return a0; }
    public static Object checkArgument(Object a0) { return null; }
    public static Object checkState(Object a0, Object a1) { return null; }
    public static Object checkNotNull(Object a0, Object a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
    public static Object checkNotEmpty(Object a0) { if (a0 == null || String.valueOf(a0).isEmpty()) throw new IllegalArgumentException("Given String is empty or null"); return a0; }
    public static void checkOnHandlerThread(Object a0) {}
    public static Object checkArgument(Object a0, Object a1) { return null; }
    public static int checkNotEmpty(Object a0, Object a1) { return 0; }
    public static void checkState(Object a0) { if (!Boolean.TRUE.equals(a0)) throw new IllegalStateException(); }
    public static void checkTrue(Object a0) { if (!Boolean.TRUE.equals(a0)) throw new IllegalStateException(); }
}
