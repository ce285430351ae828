package app.core;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Decodes an image data uri ("data:image/png;base64,...") into a stream of its bytes.
 */
public final class DataUriDecoder {
    /** Only base64 image data uris are accepted; any other string throws IllegalArgumentException. */
    public static InputStream createStream(String uri) {
        if (!uri.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int comma = uri.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!uri.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(uri.substring(comma + 1), Base64.DEFAULT));
    }
}
