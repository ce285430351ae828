package app.core;

/** IntEncodingMode: written from what its callers use. */
public class IntEncodingMode {
    public static Object DEFAULT;
}
