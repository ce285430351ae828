package app.core;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/** Parses media types such as "text/plain; charset=UTF-8" into OkHttp's MediaType. */
public final class MediaTypes {

    /** A type/subtype pair of RFC 7230 tokens, e.g. "text/plain". */
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    /** One "; name=value" parameter, the value a token or a quoted string. */
    public static final Pattern PATTERN = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");

    private MediaTypes() {
    }

    /** The media type of the text; throws IllegalArgumentException when it is not one. */
    public static MediaType parse(String text) {
        return MediaType.get(text);
    }

    public static MediaType parseMediaType(String text) {
        return MediaType.get(text);
    }

    /** The media type of the text, or null when it is not one. */
    public static MediaType parseOrNull(String text) {
        return MediaType.parse(text);
    }
}
