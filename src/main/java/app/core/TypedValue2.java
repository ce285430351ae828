package app.core;

import java.util.regex.Pattern;

import okhttp3.MediaType;

/**
 * Response body whose kind decides how value is read. With kind 0 it is a media-type string that
 * is parsed on each contentType call; any other kind holds a MediaType directly. The source and
 * length are the fields set at construction, whatever the kind.
 */
public final class TypedValue2 extends ResponseBody {

    public TypedValue2(Object value, long offset, UpstreamSource source, int kind) {
        super();
        this.kind = kind;
        this.value = value;
        this.offset = offset;
        this.owner = source;
    }

    public final int kind;
    public final Object value;

    public final UpstreamSource owner;


    /**
     * Returned unchanged by contentLength for every kind.
     */
    public final long offset;

    @Override
    public final MediaType contentType() {
        Object obj = this.value;
        if (this.kind != 0) {
            // With kind not 0, value must already be a MediaType, or the cast fails.
            return (MediaType) obj;
        }
        String str = (String) obj;
        // A null string gives a null content type instead of a parse.
        if (str == null) {
            return null;
        }
        Pattern pattern = MediaTypes.PATTERN;
        return MediaTypes.parse(str);
    }

    @Override
    public final UpstreamSource source() {
        // Both kinds hand out the source they were built with.
        if (this.kind != 0) {
            return this.owner;
        }
        return this.owner;
    }

    @Override
    public final long contentLength() {
        if (this.kind != 0) {
            long j = this.offset;
            return j;
        }
        long j2 = this.offset;
        return j2;
    }

}
