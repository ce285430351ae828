/*
 * Reads from a ByteBuffer through the InputReader and Session interfaces, starting at the buffer's
 * current position. It can read unsigned bytes, two-byte values and byte ranges, skip bytes, and
 * rewind.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader implements Session, InputReader {

    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer, int mode) {
        this.buffer = buffer;
        // Mode 1 reads the buffer as big-endian
        if (mode == 1) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        }
    }

    @Override
    public void release() {
        // nothing
    }

    @Override
    public short readShort() throws EndOfFileException {
        // Returns one byte without its sign, in the range 0 to 255, and throws EndOfFileException
        // once no bytes remain.
        if (buffer.remaining() < 1) {
            throw new EndOfFileException();
        } else {
            return (short) (((short) buffer.get()) & 0XFF);
        }
    }

    @Override
    public int readInt() throws EndOfFileException {
        // Puts the first byte high and the second low, whatever the buffer order, so bytes 0x12
        // then 0x34 give 0x1234, which is 4660.
        return (readShort() << 8) | readShort();
    }

    @Override
    public int readBytes(final int length, byte[] bytes) {
        int count = Math.min(length, buffer.remaining());
        // Returns -1 both when the buffer is exhausted and when length is zero.
        if (count == 0) {
            return -1;
        } else {
            buffer.get(bytes, 0, count);
            return count;
        }
    }

    @Override
    public long readLong(long length) {
        // Skips at most the remaining bytes and returns how many it actually passed.
        int skipped = (int) Math.min(buffer.remaining(), length);
        buffer.position(buffer.position() + skipped);
        return skipped;
    }

    @Override
    public Object snapshot() {
        // Rewinds to the start and returns the same buffer, so reading starts again from byte 0.
        buffer.position(0);
        return buffer;
    }
}
