/*
 * Defines a closable, flushable byte destination that takes byteCount bytes from a Buffer2 and
 * exposes its own Timeout.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable, AutoCloseable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer2 progressSource, long byteCount);
}
