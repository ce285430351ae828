package app.core;

import java.io.Closeable;

import okhttp3.MediaType;

/**
 * The body of an HTTP response: its media type, its length (-1 when unknown) and the source its
 * bytes are read from, once. reader is the character reader made on the first text read, kept so
 * a later read goes on with it.
 */
public abstract class ResponseBody implements Closeable {
    public BomReader reader;

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract UpstreamSource source();

    /** Closes the source; a failure to close is ignored unless it is a RuntimeException. */
    @Override
    public void close() {
        try {
            source().close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
