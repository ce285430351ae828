package app.core;

/** SizeCalculator: written from what its callers use. */
public class SizeCalculator {
    public static int tagSize(Object a0) { return 0; }
    public static int varintSize(Object a0) { return 0; }
    public static int bytesSize(Object a0, Object a1) { return 0; }
}
