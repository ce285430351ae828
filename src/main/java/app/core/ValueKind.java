package app.core;

/** ValueKind: written from what its callers use. */
public class ValueKind {
    public static ValueKind INT;
}
