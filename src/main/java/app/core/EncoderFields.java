package app.core;

/** EncoderFields: written from what its callers use. */
public class EncoderFields {
    public static Object KEY;
    public static Object VALUE;
}
