/*
 * Source that reads ahead from an upstream source without consuming it, copying bytes from the
 * upstream buffer at its own position. It records the buffer's head segment and offset when
 * created and refuses to read once upstream has consumed data. If it did read after that, the
 * bytes at position would no longer be the ones expected. Closing only marks this view closed; the
 * upstream is left as it is.
 */
package app.core;

public final class PeekSource implements Source {
    public final Buffer2 buffer;
    public boolean closed;
    /**
     * Offset into the upstream buffer of the next byte to copy; it grows by each read's count.
     */
    public long position;
    /**
     * Head segment and its pos when peeking began, or null and -1 if the buffer was empty then.
     */
    public Segment segment;
    public int segmentPos;
    public final UpstreamSource source;

    public PeekSource(UpstreamSource upstreamSource) {
        this.source = upstreamSource;
        Buffer2 upstreamBuffer = upstreamSource.getBuffer();
        this.buffer = upstreamBuffer;
        Segment segment = upstreamBuffer.head;
        this.segment = segment;
        this.segmentPos = segment != null ? segment.pos : -1;
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final long read(Buffer2 sink, long j) {
        Preconditions2.checkNotNullParameter(sink, "sink");
        // A negative count fails even on a closed source, because it is checked before closed.
        if (j >= 0) {
            if (!this.closed) {
                Segment segment = this.segment;
                Buffer2 buffer = this.buffer;
                // A moved head or head offset means upstream consumed bytes, so this peek's
                // position no longer lines up.
                if (segment != null && (segment != buffer.head || this.segmentPos != buffer.head.pos)) {
                    throw new IllegalStateException("Peek source is invalid because upstream source was used");
                }
                if (j == 0) {
                    return 0L;
                }
                // Asks upstream to hold at least position + 1 bytes; false means the stream ended,
                // reported as -1.
                if (!this.source.request(this.position + 1)) {
                    return -1L;
                }
                // A buffer that was empty at construction had no head, so the first filled segment
                // becomes the reference for later checks.
                if (this.segment == null && buffer.head != null) {
                    this.segment = buffer.head;
                    this.segmentPos = buffer.head.pos;
                }
                // Copies only what is buffered. Example: size 100, position 40 and j 1000 copy 60
                // bytes and move position to 100.
                long min = Math.min(j, buffer.size - this.position);
                buffer.copyTo(sink, this.position, min);
                this.position += min;
                return min;
            }
            throw new IllegalStateException("closed");
        }
        throw new IllegalArgumentException(ClassRegistry2.concat("byteCount < 0: ", j).toString());
    }

    @Override
    public final void close() {
        this.closed = true;
    }
}
