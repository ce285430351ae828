package app.core;

/** FieldKind: written from what its callers use. */
public class FieldKind {
    public static FieldKind GROUP;
    public static Object INT32;
    public static Object MESSAGE;
    public int ordinal() { return 0; }
}
