package app.core;

/** EncodedInfoEncoder: written from what its callers use. */
public class EncodedInfoEncoder {
    public static Object INSTANCE;
}
