/*
 * Reads primitive values and raw bytes from an input source, throwing IOException when a read
 * fails.
 */
package app.core;

import java.io.IOException;

public interface InputReader {
    long readLong(long count) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;
}
