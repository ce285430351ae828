package app.core;

/** EncodedRecordEncoder: written from what its callers use. */
public class EncodedRecordEncoder {
    public static Object INSTANCE;
}
