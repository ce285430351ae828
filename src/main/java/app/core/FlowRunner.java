package app.core;

/** FlowRunner: written from what its callers use. */
public class FlowRunner {
    public static Object run(Object a0, Object a1, Object a2, Object a3, Object a4) { return null; }
    public static void checkIndex(Object a0, Object a1) {}
    public static Object checkElementIndex(Object a0, Object a1) { return null; }
    public static void checkRange(Object a0, Object a1, Object a2) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); }
}
