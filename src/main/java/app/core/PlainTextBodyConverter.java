/*
 * Turns any value into an OkHttp request body holding its String.valueOf text, labelled as UTF-8
 * plain text; a single shared instance and media type serve every call.
 */
package app.core;

import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class PlainTextBodyConverter implements Transformer4 {
    public static final PlainTextBodyConverter INSTANCE = new PlainTextBodyConverter();
    public static final MediaType TEXT_PLAIN;

    static {
        Pattern pattern = MediaTypes.TYPE_PATTERN;
        TEXT_PLAIN = MediaTypes.parse("text/plain; charset=UTF-8");
    }

    @Override // app.core.Transformer4
    public Object transform(Object value) {
        // String.valueOf turns null into the text "null" rather than throwing.
        return RequestBody.create(String.valueOf(value), TEXT_PLAIN);
    }
}
