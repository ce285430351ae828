package app.core;

/** MaskTable: written from what its callers use. */
public class MaskTable {
    public static int getMaskPatterns(Object a0) { return 0; }
    public static boolean isMasked(Object a0, Object a1, Object a2) { return false; }
}
