/*
 * Feeds compressed bytes from a buffered source into a java.util.zip Inflater and writes the
 * output straight into the sink's tail segment. read2 loops until it produces output, reaches the
 * end of the stream, or finds the source exhausted. close ends the inflater and the source, and a
 * later read fails.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    /**
     * Input bytes from the source's head segment that the inflater still holds; zero means none
     * are pending.
     */
    public int pendingBytes;
    public boolean closed;
    public final BufferedSource source;
    public final Inflater inflater;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final Timeout timeout() {
        return this.source.upstream.timeout();
    }

    @Override
    public final long read2(Buffer2 sink, long byteCount) {
        try {
            Preconditions2.checkNotNullParameter(sink, "sink");
            // A negative byteCount skips the loop and reaches the IllegalArgumentException below.
            // Each pass either returns or tries again with fresh input.
            while (byteCount >= 0) {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
                long result;
                if (byteCount != 0) {
                    try {
                        Segment tail = sink.writableSegment(1);
                        // Output is limited to the free room in the tail segment, whose capacity
                        // the code takes as 8192. With limit 8000 and byteCount 500, toRead is
                        // 192.
                        int toRead = (int) Math.min(byteCount, (long) (8192 - tail.limit));
                        if (this.inflater.needsInput() && !this.source.exhausted()) {
                            Segment head = this.source.buffer.head;
                            Preconditions2.checkNotNull(head);
                            this.pendingBytes = head.limit - head.pos;
                            this.inflater.setInput(head.data, head.pos, this.pendingBytes);
                        }
                        int inflated = this.inflater.inflate(tail.data, tail.limit, toRead);
                        int bytesToConsume = this.pendingBytes;
                        if (bytesToConsume != 0) {
                            // Skip the input bytes the inflater has consumed.
                            int bytesRead = bytesToConsume - this.inflater.getRemaining();
                            this.pendingBytes -= bytesRead;
                            this.source.skip(bytesRead);
                        }
                        if (inflated > 0) {
                            tail.limit += inflated;
                            sink.size += (long) inflated;
                            result = (long) inflated;
                        } else {
                            // An empty tail segment that received no output is removed from the
                            // sink and returned to the pool.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            result = 0;
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                } else {
                    result = 0;
                }
                if (result > 0) {
                    return result;
                }
                // A finished stream, or one that needs a preset dictionary, reads as end of input.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    return -1;
                }
                if (this.source.exhausted()) {
                    // Input ran out before the inflater finished, so the compressed data is cut
                    // short.
                    throw new EOFException("source exhausted prematurely");
                }
            }
            throw new IllegalArgumentException(ClassRegistry2.concatWithLong("byteCount < 0: ", byteCount).toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        // The close steps run only once, and closed is set before the source is closed.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
