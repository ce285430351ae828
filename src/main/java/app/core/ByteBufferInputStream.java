/*
 * Exposes a ByteBuffer as an InputStream, using the buffer's own position as the stream cursor, so
 * reads and skips advance that position directly. mark saves the position and reset moves the
 * buffer back to it. available reports the bytes left.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been taken yet, and reset rejects that case with an IOException.
     */
    public int markPosition = -1;

    @Override // java.io.InputStream
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masking turns the signed byte into 0..255, e.g. byte -1 (0xFF) becomes 255, so a real
        // byte can't be confused with the -1 end marker.
        return byteBuffer.get() & 255;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains: asking for 10 bytes with 4 left copies 4 into bArr starting
        // at offset i and returns 4.
        int iMin = Math.min(i2, byteBuffer.remaining());
        byteBuffer.get(bArr, i, iMin);
        return iMin;
    }

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int i) {
        // The read limit is ignored, so the mark stays usable however far reading goes.
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        // The mark is not cleared here, so repeated resets return to the same position.
        int i = this.markPosition;
        if (i == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(i);
    }

    @Override // java.io.InputStream
    public final long skip(long j) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // Skips no more than remains, e.g. skipping 100 with 30 left moves the position by 30 and
        // returns 30; the sum is cast to int because buffer positions are ints.
        long jMin = Math.min(j, byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + jMin));
        return jMin;
    }
}
