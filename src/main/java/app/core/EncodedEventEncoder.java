package app.core;

/** EncodedEventEncoder: written from what its callers use. */
public class EncodedEventEncoder {
    public static Object INSTANCE;
}
