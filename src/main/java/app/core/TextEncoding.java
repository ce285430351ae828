package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** TextEncoding: the charset of the protobuf copies' text (UTF-8). */
public class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
