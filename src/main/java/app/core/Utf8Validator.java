package app.core;

/** Utf8Validator: written from what its callers use. */
public class Utf8Validator {
    public static int partialState(Object a0, Object a1, Object a2) { return 0; }
}
