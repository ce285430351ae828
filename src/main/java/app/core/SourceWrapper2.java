/*
 * Provides a readable source whose two untyped fields mean different things depending on kind. In
 * kind 0, upstream holds the watchdog and timeout holds the wrapped source; in kind 1, upstream
 * holds the InputStream and timeout holds the Timeout. read2, close, timeout and toString each
 * dispatch on kind and cast the fields to match. Checked exceptions escape read2 and close, which
 * declare none, by being rethrown unchanged through sneakyThrow.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * kind 0 wraps another source so each read and close run between the watchdog's enter and exit.
 * kind 1 reads an InputStream, checking an okio Timeout first.
 */
public final class SourceWrapper2 implements ReadableSource {
    public final Object upstream;
    public final Object timeout;
    /**
     * Only 0 or 1 is ever stored, and every method treats anything other than 0 as the stream
     * reader.
     */
    public final int kind;

    /**
     * Stores the wrapped source in timeout and the watchdog in upstream. The casts in read2, close
     * and toString rely on this placement.
     */
    public SourceWrapper2(WatchdogTimeout asyncTimeout, SourceWrapper2 source) {
        int kind = 0;
        this.timeout = source;
        this.upstream = asyncTimeout;
        this.kind = kind;
    }

    /**
     * input must be non-null; the timeout is stored without a check and consulted before each
     * read.
     */
    public SourceWrapper2(InputStream input, okio.Timeout timeout) {
        this.kind = 1;
        Preconditions2.checkNotNullParameter(input, "input");
        this.upstream = input;
        this.timeout = timeout;
    }

    @Override
    public final long read2(Buffer2 buffer, long j) {
        try {
            switch (this.kind) {
                case 0: {
                    Preconditions2.checkNotNullParameter(buffer, "sink");
                    SourceWrapper2 source = (SourceWrapper2) this.timeout;
                    WatchdogTimeout asyncTimeout = (WatchdogTimeout) this.upstream;
                    // Starts the watchdog's deadline for this read before the wrapped source is
                    // called.
                    asyncTimeout.enter();
                    long read;
                    try {
                        try {
                            // makes the IOException handler legal; read2 declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            read = source.read2(buffer, j);
                        } catch (IOException e) {
                            // When exit reports the deadline passed, the IOException is replaced
                            // by a timeout exception that wraps it; otherwise the original
                            // exception propagates.
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    // A read that completes after the deadline still fails: exit returning true
                    // turns the successful result into a timeout exception with no cause.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return read;
                }
                default: {
                    Preconditions2.checkNotNullParameter(buffer, "sink");
                    long result = 0L;
                    // A zero byte count returns 0 without touching the stream or the timeout, and
                    // a negative count throws IllegalArgumentException.
                    if (j != 0L) {
                        if (j < 0L) {
                            String message = ClassRegistry2.concatWithLong("byteCount < 0: ", j);
                            throw new IllegalArgumentException(message.toString());
                        }
                        try {
                            ((okio.Timeout) this.timeout).throwIfReached();
                            // Reads directly into the tail segment's free space, capped at the
                            // room left in an 8192-byte segment. With limit 8000 and j = 1000, at
                            // most 192 bytes are read.
                            Segment tail = buffer.writableSegment(1);
                            int maxToCopy = (int) Math.min(j, 8192 - tail.limit);
                            int bytesRead = ((InputStream) this.upstream).read(tail.data, tail.limit, maxToCopy);
                            if (bytesRead == -1) {
                                // At end of stream, a tail with no readable bytes is unlinked with
                                // pop, whose return value becomes the buffer's head, and then
                                // recycled to the pool.
                                if (tail.pos == tail.limit) {
                                    buffer.head = tail.pop();
                                    SegmentPool.recycle(tail);
                                }
                                result = -1L;
                            } else {
                                // Advances both the tail's limit and the buffer's size by the
                                // count actually read, which may be fewer bytes than requested.
                                tail.limit += bytesRead;
                                long size = buffer.size;
                                result = bytesRead;
                                buffer.size = size + result;
                            }
                        } catch (AssertionError e) {
                            // An AssertionError accepted by isAndroidSocketError is wrapped in an
                            // IOException; any other is rethrown as is.
                            if (ExceptionUtils.isAndroidSocketError(e)) {
                                throw new IOException(e);
                            }
                            throw e;
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable e) {
            // Rethrows anything, including a checked IOException from the cases above, without
            // wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Kind 0 brackets the wrapped source's close with enter and exit just like read2, so a close
     * that finishes after the deadline also reports a timeout. Kind 1 closes the stream directly
     * and never checks the timeout.
     */
    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    SourceWrapper2 source = (SourceWrapper2) this.timeout;
                    WatchdogTimeout asyncTimeout = (WatchdogTimeout) this.upstream;
                    asyncTimeout.enter();
                    try {
                        try {
                            // makes the IOException handler legal; close declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            source.close();
                        } catch (IOException e) {
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exit();
                        throw e;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((InputStream) this.upstream).close();
                    return;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Kind 0 returns the watchdog itself, so a caller changing this timeout changes the deadline
     * that read2 and close enforce.
     */
    @Override
    public final okio.Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.upstream;
            default:
                return (okio.Timeout) this.timeout;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + ((SourceWrapper2) this.timeout) + ")";
            default:
                return "source(" + ((InputStream) this.upstream) + ")";
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, and T is inferred as RuntimeException at call sites, so the
        // original object is thrown unchanged. The return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
