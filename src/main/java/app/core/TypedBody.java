package app.core;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body of text with its media type; its toString is the text, which a GET request sends as
 * a query parameter.
 */
public final class TypedBody extends RequestBody {

    public final ContentType type;
    public final String text;

    public TypedBody(String text, ContentType type) {
        this.text = ParseUtils.nullToEmpty(text);
        this.type = type;
    }

    public static TypedBody create(String text, ContentType type) {
        return new TypedBody(text, type);
    }

    @Override
    public MediaType contentType() {
        return type == null ? null : type.mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws java.io.IOException {
        sink.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return text;
    }
}
