package app.core;

import java.io.Closeable;

/**
 * A readable byte stream that fills a Buffer2 sink and has its own timeout and close.
 */
public interface Source extends Closeable {

    /**
     * Reads at most byteCount bytes into sink and returns how many were read, or -1 at the end.
     * The copies name this read or read2; an implementer writes one of them.
     */
    default long read(Buffer2 sink, long byteCount) {
        return read2(sink, byteCount);
    }

    default long read2(Buffer2 sink, long byteCount) {
        return read(sink, byteCount);
    }

    Timeout timeout();
}
