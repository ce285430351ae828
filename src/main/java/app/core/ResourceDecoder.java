package app.core;

import java.io.IOException;

/**
 * Decodes a resource (a bitmap, a drawable...) from some data at a size, when it can.
 */
public interface ResourceDecoder {
    /** Whether this decoder can decode the data with the options. */
    boolean handles(Object data, DecodeOptions options) throws IOException;

    /** The decoded resource, or null when the data can't be decoded. */
    Resource decode(Object data, int width, int height, DecodeOptions options) throws IOException;
}
