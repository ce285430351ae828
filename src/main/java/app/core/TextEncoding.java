package app.core;

import java.nio.charset.Charset;

/** TextEncoding: written from what its callers use. */
public class TextEncoding {
    public static Charset CHARSET;
}
