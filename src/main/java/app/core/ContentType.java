package app.core;

import okhttp3.MediaType;

/**
 * The media type of a request body.
 */
public final class ContentType {

    public final MediaType mediaType;

    public ContentType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static ContentType parse(String type) {
        return new ContentType(MediaType.parse(type));
    }
}
