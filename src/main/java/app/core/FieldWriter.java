package app.core;

/** FieldWriter: written from what its callers use. */
public class FieldWriter {
    public static void writeField(Object a0, Object a1, Object a2, Object a3) {}
    public static int DEFAULT_VALUE;
}
