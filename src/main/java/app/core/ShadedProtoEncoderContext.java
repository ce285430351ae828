package app.core;

import java.nio.charset.Charset;

/** ShadedProtoEncoderContext: written from what its callers use. */
public class ShadedProtoEncoderContext {
    public static Charset UTF_8;
    public static Object MAP_KEY_DESC;
    public static Object MAP_VALUE_DESC;
}
