/*
 * Serves a ByteBuffer's bytes to Android media components through random-access reads; the
 * reported size is the buffer limit, and close releases nothing.
 */
package app.core;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource implements AutoCloseable {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] bytes, int offset, int size) {
        ByteBuffer byteBuffer = this.buffer;
        if (position >= byteBuffer.limit()) {
            // -1 tells the media framework that the position is past the end of the data.
            return -1;
        }
        ((Buffer) byteBuffer).position((int) position);
        // Clamps the copy to what is left before the limit: with limit 100, position 90 and size
        // 32, only 10 bytes are copied and 10 is returned.
        int min = Math.min(size, byteBuffer.remaining());
        byteBuffer.get(bytes, offset, min);
        return min;
    }
}
