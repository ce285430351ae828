package app.core;

import java.io.EOFException;
import java.io.IOException;

/**
 * A source read through its own buffer (the copy's buffered source; InflaterSource hands the buffer's head
 * segment to its inflater and skips what it used). exhausted and skip fill the buffer from upstream a segment at
 * a time.
 */
public final class BufferedSource implements Source {
    public final Source upstream;
    public final Buffer2 buffer = new Buffer2();
    public boolean closed;

    public BufferedSource(Source upstream) {
        this.upstream = upstream;
    }

    /** True when the buffer is empty and upstream has nothing more. */
    public boolean exhausted() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        return this.buffer.size == 0 && this.upstream.read(this.buffer, Segment.SIZE) == -1;
    }

    /** Drops byteCount bytes, reading upstream as needed; EOFException when it ends first. */
    public void skip(long byteCount) throws EOFException {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        while (byteCount > 0) {
            if (this.buffer.size == 0 && this.upstream.read(this.buffer, Segment.SIZE) == -1) {
                throw new EOFException();
            }
            long toSkip = Math.min(byteCount, this.buffer.size);
            this.buffer.skip(toSkip);
            byteCount -= toSkip;
        }
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (this.buffer.size == 0 && this.upstream.read(this.buffer, Segment.SIZE) == -1) {
            return -1;
        }
        return this.buffer.read(sink, Math.min(byteCount, this.buffer.size));
    }

    @Override
    public Timeout timeout() {
        return this.upstream.timeout();
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            this.upstream.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        this.buffer.clear();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
