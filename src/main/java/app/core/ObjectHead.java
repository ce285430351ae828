package app.core;

/** ObjectHead: written from what its callers use. */
public class ObjectHead {
    public static int beginObjectHeader(Object a0, Object a1) { return 0; }
    public static Object writeHeader(Object a0, Object a1, Object a2) { return null; }
    public static void writeParcelable(Object a0, Object a1, Object a2, Object a3) {}
    public static void endObjectHeader(Object a0, Object a1) {}
}
