package app.core;

/** IndexRanges: written from what its callers use. */
public class IndexRanges {
    public static Object range(Object a0, Object a1) { return null; }
}
