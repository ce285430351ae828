package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A growable queue of bytes held in a circular list of segments: written at the tail, read from
 * the head. Moving bytes from one buffer to another moves whole segments where it can.
 */
public final class Buffer2 implements UpstreamSource {
    public Segment head;
    public long size;

    /** Returns a tail segment with room for at least minimumCapacity bytes. */
    public Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        if (head == null) {
            Segment result = new Segment();
            head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE || !tail.owner) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return this;
    }

    public Buffer2 write(byte[] source) {
        return write(source, 0, source.length);
    }

    public int write(ByteBuffer source) {
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(remaining, Segment.SIZE - tail.limit);
            source.get(tail.data, tail.limit, toCopy);
            remaining -= toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return byteCount;
    }

    public Buffer2 writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1;
        return this;
    }

    public Buffer2 writeInt(int i) {
        writeByte(i >>> 24);
        writeByte(i >>> 16);
        writeByte(i >>> 8);
        return writeByte(i);
    }

    public Buffer2 writeUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the UTF-8 bytes of string's characters beginIndex..endIndex. */
    public Buffer2 writeUtf8(int beginIndex, int endIndex, String string) {
        return writeUtf8(string.substring(beginIndex, endIndex));
    }

    /** Moves byteCount bytes from source's head to this buffer's tail. */
    public void write(Buffer2 source, long byteCount) {
        if (source == this) {
            throw new IllegalArgumentException("source == this");
        }
        if (byteCount < 0 || byteCount > source.size) {
            throw new IllegalArgumentException("size=" + source.size + " byteCount=" + byteCount);
        }
        while (byteCount > 0) {
            Segment segment = source.head;
            int available = segment.limit - segment.pos;
            if (byteCount >= available) {
                source.head = segment.pop();
                if (head == null) {
                    head = segment;
                    segment.next = segment;
                    segment.prev = segment;
                } else {
                    head.prev.push(segment);
                }
                source.size -= available;
                size += available;
                byteCount -= available;
            } else {
                int count = (int) byteCount;
                write(segment.data, segment.pos, count);
                segment.pos += count;
                source.size -= count;
                byteCount = 0;
            }
        }
    }

    /** Copies byteCount bytes, starting offset bytes after the head, to out's tail; this buffer keeps them. */
    public Buffer2 copyTo(Buffer2 out, long offset, long byteCount) {
        if (offset < 0 || byteCount < 0 || offset + byteCount > size) {
            throw new IndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
        Segment segment = head;
        while (byteCount > 0 && offset >= segment.limit - segment.pos) {
            offset -= segment.limit - segment.pos;
            segment = segment.next;
        }
        while (byteCount > 0) {
            int pos = (int) (segment.pos + offset);
            int toCopy = (int) Math.min(segment.limit - pos, byteCount);
            out.write(segment.data, pos, toCopy);
            byteCount -= toCopy;
            offset = 0;
            segment = segment.next;
        }
        return this;
    }

    /** Reads all of source into this buffer and returns the number of bytes read. */
    public long writeAll(Source source) {
        long total = 0;
        while (true) {
            long read = source.read(this, Segment.SIZE);
            if (read == -1) {
                return total;
            }
            total += read;
        }
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (size == 0) {
            return -1;
        }
        long count = Math.min(byteCount, size);
        sink.write(this, count);
        return count;
    }

    public long read2(Buffer2 sink, long byteCount) {
        return read(sink, byteCount);
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        Segment segment = head;
        byte b = segment.data[segment.pos++];
        size -= 1;
        if (segment.pos == segment.limit) {
            head = segment.pop();
        }
        return b;
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount < 0 || byteCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("byteCount: " + byteCount);
        }
        if (size < byteCount) {
            throw new EOFException();
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment segment = head;
            int toCopy = Math.min(result.length - offset, segment.limit - segment.pos);
            System.arraycopy(segment.data, segment.pos, result, offset, toCopy);
            offset += toCopy;
            segment.pos += toCopy;
            if (segment.pos == segment.limit) {
                head = segment.pop();
            }
        }
        size -= byteCount;
        return result;
    }

    public ByteString2 readByteString(long byteCount) throws EOFException {
        return new ByteString2(readByteArray(byteCount));
    }

    public String readUtf8() throws EOFException {
        return new String(readByteArray(size), StandardCharsets.UTF_8);
    }

    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (head == null) {
                throw new EOFException();
            }
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            size -= toSkip;
            byteCount -= toSkip;
            head.pos += toSkip;
            if (head.pos == head.limit) {
                head = head.pop();
            }
        }
    }

    public void clear() {
        try {
            skip(size);
        } catch (EOFException e) {
            throw new AssertionError(e);
        }
    }

    /** A buffer reads ahead into itself. */
    @Override
    public Buffer2 getBuffer() {
        return this;
    }

    /** All a buffer holds is already here: true when it holds at least byteCount bytes. */
    @Override
    public boolean request(long byteCount) {
        return size >= byteCount;
    }

    @Override
    public Timeout timeout() {
        return new Timeout();
    }

    @Override
    public void close() {
    }
}
