package app.core;

/** ElementChecks: written from what its callers use. */
public class ElementChecks {
    public static Object checkElementIndex(Object a0, Object a1) { return null; }
}
