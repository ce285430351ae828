/*
 * ByteOrderedInput that can jump to absolute positions. It marks the start of the stream once and
 * resets to that mark whenever the target lies behind the current position. Both constructors set
 * the mark, and skipBytes relies on it being there.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInput extends ByteOrderedInput {
    public SeekableDataInput(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        // A limit of Integer.MAX_VALUE keeps the mark valid however far the stream is read.
        this.stream.mark(Integer.MAX_VALUE);
    }

    public SeekableDataInput(byte[] bArr) {
        super(bArr);
        this.stream.mark(Integer.MAX_VALUE);
    }

    // Moves to an absolute position; going backwards rewinds to the start mark first.
    public final void skipBytes(long j) throws IOException {
        int i = this.position;
        // Example: at position 10, a target of 4 resets to 0 and then skips 4, while a target of
        // 15 skips 5 from the current position.
        if (i > j) {
            this.position = 0;
            this.stream.reset();
        } else {
            j -= i;
        }
        skipForward((int) j);
    }
}
