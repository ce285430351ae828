package app.core;

/** WriterChain: written from what its callers use. */
public class WriterChain {
    public static void register(Object a0) {}
    public static Object add(Object a0, Object a1) { return null; }
    public static Object limit(Object a0, Object a1) { return null; }
}
