package app.core;

/** MultiAndReducer: written from what its callers use. */
public class MultiAndReducer {
    public static void finish(Object a0) {}
    public static Object add(Object a0, Object a1) { return null; }
    public static Object with(Object a0, Object a1) { return null; }
}
