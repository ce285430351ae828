package app.core;

/** SetCallback: written from what its callers use. */
public interface SetCallback {
    static void register(Object a0) {}
    static Object bind(Object a0, Object a1) { return null; }
    static Object limit(Object a0, Object a1) { return null; }
}
