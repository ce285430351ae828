package app.core;

import java.io.Closeable;

/**
 * A readable byte stream that fills a Buffer2 sink and has its own timeout and close.
 */
public interface Source extends Closeable {

    long read(Buffer2 sink, long byteCount);

    Timeout timeout();
}
