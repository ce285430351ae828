/*
 * Wraps a stream and counts the bytes it hands out. At end of stream it throws IOException if
 * fewer than the expected length arrived. Every read path sends its result through countBytes.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public final void countBytes(int result) throws IOException {
        if (result < 0) {
            // A negative result marks end of stream. For example, expected 100 with 60 read
            // throws, while ending at 100 or more passes.
            long unread = expectedLength - (long) bytesRead;
            if (unread > 0) {
                throw new IOException("Failed to read all expected data"
                        + ", expected: " + expectedLength + ", but read: " + bytesRead);
            }
        } else {
            bytesRead += result;
        }
    }

    public CountingInputStream(InputStream stream, long expectedLength) {
        super(stream);
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports at least the bytes still expected: expected 100 with 40 read gives no less than
        // 60, even if the wrapped stream has nothing buffered.
        return (int) Math.max(expectedLength - (long) bytesRead, in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int result = super.read();
        // A byte read counts as 1, and end of stream is passed as -1 so the length check still
        // runs.
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public final synchronized int read(byte[] b, int off, int len) throws IOException {
        int result = super.read(b, off, len);
        countBytes(result);
        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // Delegates to the synchronized three-argument read, so these bytes are counted there
        // exactly once.
        return read(b, 0, b.length);
    }
}
