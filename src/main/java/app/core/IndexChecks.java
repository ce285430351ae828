package app.core;

/** IndexChecks: written from what its callers use. */
public class IndexChecks {
    public static Object checkElementIndex(Object a0, Object a1) { return null; }
    public static void checkIndex(Object a0, Object a1) {}
    public static void checkFromToIndex(Object a0, Object a1, Object a2) {}
    public static Object badPositionIndexMessage(Object a0, Object a1, Object a2) { return null; }
    public static Object checkPositionIndexes(Object a0, Object a1, Object a2) { return null; }
}
