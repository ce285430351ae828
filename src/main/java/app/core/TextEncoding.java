package app.core;

/** TextEncoding: written from what its callers use. */
public class TextEncoding {
    public static Charset CHARSET;
}
