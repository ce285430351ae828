package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A variant of BufferedInputStream that takes its buffer from a {@link ArrayPool}
 * and hands it back when the stream is closed.
 */
public final class PooledBufferedInputStream extends FilterInputStream implements AutoCloseable {

    /**
     * An internal buffer array where the data is stored. When necessary,
     * it may be replaced by another array of
     * a different size.
     */
    public volatile byte[] buf;
    /**
     * Owns the buffer lifecycle: arrays come from this pool and go back to it on close, on
     * releaseBuffer, or when fill swaps in a larger array.
     */
    public final ArrayPool pool;

    /**
     * The index one greater than the index of the last valid byte in
     * the buffer.
     * This value is always
     * in the range {@code 0} through {@code buf.length};
     * elements {@code buf[0]} through {@code buf[count-1]}
     * contain buffered input data obtained
     * from the underlying  input stream.
     */
    public int count;

    /**
     * The current position in the buffer. This is the index of the
     * next character to be read from the {@code buf} array.
     * <p>
     * This value is always in the range {@code 0}
     * through {@code count}. If it is less
     * than {@code count}, then  {@code buf[pos]}
     * is the next byte to be supplied as input;
     * if it is equal to {@code count}, then
     * the  next {@code read} or {@code skip}
     * operation will require more bytes to be
     * read from the contained  input stream.
     */
    public int pos;

    /**
     * The value of the {@code pos} field at the time the last
     * {@code mark} method was called.
     * <p>
     * This value is always
     * in the range {@code -1} through {@code pos}.
     * If there is no marked position in  the input
     * stream, this field is {@code -1}. If
     * there is a marked position in the input
     * stream,  then {@code buf[markpos]}
     * is the first byte to be supplied as input
     * after a {@code reset} operation. If
     * {@code markpos} is not {@code -1},
     * then all bytes from positions {@code buf[markpos]}
     * through  {@code buf[pos-1]} must remain
     * in the buffer array (though they may be
     * moved to  another place in the buffer array,
     * with suitable adjustments to the values
     * of {@code count},  {@code pos},
     * and {@code markpos});  they may not
     * be discarded unless and until the difference
     * between {@code pos} and {@code markpos}
     * exceeds {@code marklimit}.
     */
    public int markPos = -1;

    /**
     * The maximum read ahead allowed after a call to the
     * {@code mark} method before subsequent calls to the
     * {@code reset} method fail.
     * Whenever the difference between {@code pos}
     * and {@code markpos} exceeds {@code marklimit},
     * then the  mark may be dropped by setting
     * {@code markpos} to {@code -1}.
     */
    public int markLimit;

    /**
     * Reads a byte of data from this input stream
     * {@link java.io.InputStream#read()}.
     *
     * @return the next byte of data, or {@code -1} if the end of the
     * stream is reached.
     * @throws IOException if this input stream has been closed by
     *                     invoking its {@link #close()}
     *                     method,
     *                     or an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    @Override
    public synchronized int read() throws IOException {
        // Local copies, because close may null buf and in; throwIfClosed always throws, so nothing
        // past it runs once closed.
        byte[] buffer = buf;
        InputStream localIn = in;
        if (buffer == null || localIn == null) {
            throwIfClosed();
        }
        // Refills only when the buffered bytes are used up.
        if (pos >= count && fill(localIn, buffer) == -1) {
            return -1; /* EOF */
        }
        // fill may have swapped buf for a larger pooled array, so reload it; null means the stream
        // was closed meanwhile.
        if (buffer != (buffer = buf) && (buffer = buf) == null) {
            throwIfClosed();
        }
        // If fill added no bytes, this returns -1 rather than reading past count.
        return (count - pos > 0) ? (buffer[pos++] & 0xFF) : -1;
    }

    /**
     * Reads bytes into a portion of an array, continuing to read from the
     * underlying stream while it still has bytes available.
     */
    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        byte[] buffer = buf;
        if (buffer == null) {
            throwIfClosed();
        }
        if (len == 0) {
            return 0;
        }
        InputStream localIn = in;
        if (localIn == null) {
            throwIfClosed();
        }
        int required;
        if (pos < count) {
            int bytesToCopy = Math.min(count - pos, len);
            System.arraycopy(buffer, pos, b, off, bytesToCopy);
            pos += bytesToCopy;
            // Returns the partial result instead of blocking when the underlying stream reports
            // nothing available.
            if (bytesToCopy == len || localIn.available() == 0) {
                return bytesToCopy;
            }
            off += bytesToCopy;
            required = len - bytesToCopy;
        } else {
            required = len;
        }
        for (; ; ) {
            int byteCountRead;
            // With no mark and a request at least one buffer long, read straight into the caller's
            // array and skip the copy.
            if (markPos == -1
                    && required >= buffer.length) {
                byteCountRead = localIn.read(b, off, required);
                if (byteCountRead == -1) {
                    // Returns the bytes already delivered, or -1 only if nothing was copied at
                    // all.
                    return required != len ? len - required : -1;
                }
            } else {
                if (fill(localIn, buffer) == -1) {
                    return required != len ? len - required : -1;
                }
                // Reload buf, since fill may have replaced the array.
                if (buffer != (buffer = buf) && (buffer = buf) == null) {
                    throwIfClosed();
                }
                byteCountRead = Math.min(count - pos, required);
                System.arraycopy(buffer, pos, b, off, byteCountRead);
                pos += byteCountRead;
            }
            required -= byteCountRead;
            if (required == 0) {
                return len;
            }
            // Stops rather than risk blocking; the caller gets what has arrived so far.
            if (localIn.available() == 0) {
                return len - required;
            }
            off += byteCountRead;
        }
    }

    /**
     * Never returns normally; callers rely on that to skip their null checks.
     */
    public static void throwIfClosed() throws IOException {
        throw new IOException("BufferedInputStream is closed");
    }

    /**
     * Fills the buffer with more data, taking into account shuffling and other tricks for dealing with marks. Assumes
     * that it is being called by a synchronized method. This method also assumes that all data has already been read in,
     * hence pos &gt;= count.
     *
     * @param initialBuf load data into this buffer
     * @return int - count of bytes read
     */
    public int fill(final InputStream in, byte[] initialBuf) throws IOException {
        byte[] buffer = initialBuf;
        // A mark is kept only while fewer than markLimit bytes have been read past it.
        if (markPos != -1) {
            // fill has been called by a method that requires reading ahead further, and a mark has been created
            int bytesToSkip = pos - markPos;
            if (bytesToSkip < markLimit) {
                // Mark must still be valid
                if (markPos == 0 &&    // beginning of buffer contains a mark
                        markLimit > buffer.length && // readlimit is greater than original buffer size
                        count == buffer.length) { // and original buffer was completely loaded into
                    // create a new buffer that is twice the size of the old one, or readLimit, whichever is smaller
                    int newCapacity = buffer.length * 2;
                    // Doubles but never beyond markLimit: a 65536-byte buffer with markLimit
                    // 100000 grows to 100000.
                    newCapacity = (newCapacity <= markLimit) ? newCapacity : markLimit;
                    // create new buffer & load old buffer into it
                    byte[] newbuf = pool.get(newCapacity, byte[].class);
                    System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
                    // buf is updated before the old array goes back to the pool, so no field
                    // refers to a pooled array.
                    this.buf = newbuf;
                    pool.put(buffer);

                    buffer = newbuf;
                } else if (markPos > 0) {
                    // shift the contents of the buffer to the beginning
                    // where the mark exists; dispose everything before the mark
                    System.arraycopy(buffer, markPos, buffer, 0, buffer.length - markPos);
                }

                // Set the new position and mark position
                final int resetPosition = pos - markPos;
                // Marked bytes now start at 0: markPos 10 and pos 50 leave 40 kept bytes, so pos
                // becomes 40.
                pos = resetPosition;
                markPos = 0;
                count = 0;
                // Reads only into the space after the kept bytes, so reset can still return to
                // them.
                int bytesRead = in.read(buffer, resetPosition, buffer.length - resetPosition);

                // On end of stream or a zero-length read, count covers just the kept bytes.
                count = (bytesRead > 0) ? resetPosition + bytesRead : resetPosition;
                return bytesRead;
            }
        }

        // With no usable mark, the whole buffer is overwritten from index 0. The mark is dropped
        // only when new bytes arrive; -1 or 0 leaves the state unchanged.
        int bytesRead = in.read(buffer);
        if (bytesRead > 0) {
            markPos = -1;
            pos = 0;
            count = bytesRead;
        }
        return bytesRead;
    }

    /**
     * Returns the array to the pool but leaves in open; later reads then throw.
     */
    public synchronized void releaseBuffer() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }

    /**
     * Returns an estimate of the number of bytes that can be read (or
     * skipped over) from this input stream without blocking by the next
     * invocation of a method for this input stream. The next invocation
     * might be the same thread or another thread.  A single read or
     * skip of this many bytes will not block, but may read or skip
     * fewer bytes.
     * <p>
     *
     * This method returns the sum of the number of bytes remaining to be read in
     * the buffer (<code>count&nbsp;- pos</code>) and the result of calling the
     * {@link java.io.FilterInputStream#in in}.available().
     *
     * @return an estimate of the number of bytes that can be read (or skipped
     * over) from this input stream without blocking.
     * @throws IOException if this input stream has been closed by
     *                     invoking its {@link #close()}
     *                     method,
     *                     or an I/O error occurs.
     */
    @Override
    public synchronized int available() throws IOException {
        byte[] buffer = buf;
        InputStream localIn = in;
        if (buffer == null || localIn == null) {
            throwIfClosed();
        }
        // Buffered bytes plus whatever the underlying stream reports.
        return count - pos + localIn.available();
    }

    /**
     * Closes this input stream and releases any system resources
     * associated with the stream.
     * Once the stream has been closed, further read(), available(), reset(),
     * or skip() invocations will throw an IOException.
     * Closing a previously closed stream has no effect.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void close() throws IOException {
        // Not synchronized; a second call finds buf and in already null and does nothing.
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
        InputStream localIn = in;
        in = null;
        if (localIn != null) {
            localIn.close();
        }
    }

    /**
     * See the general contract of the <code>mark</code>
     * method of <code>InputStream</code>.
     *
     * @see java.io.InputStream#reset()
     */
    @Override
    public synchronized void mark(int readlimit) {
        // Keeps the largest limit ever requested, so a smaller readlimit never shortens an earlier
        // one.
        markLimit = Math.max(markLimit, readlimit);
        markPos = pos;
    }

    /**
     * Tests if this input stream supports the <code>mark</code>
     * and <code>reset</code> methods. The <code>markSupported</code>
     * method of <code>PooledBufferedInputStream</code> returns
     * <code>true</code>.
     *
     * @return a <code>boolean</code> indicating if this stream type supports
     * the <code>mark</code> and <code>reset</code> methods.
     * @see java.io.InputStream#mark(int)
     * @see java.io.InputStream#reset()
     */
    @Override
    public boolean markSupported() {
        return true;
    }

    /**
     * See the general contract of the <code>reset</code>
     * method of <code>InputStream</code>.
     *
     * @throws IOException  if this stream has been closed.
     * @throws ApiException if this stream has not been marked or,
     *                      if the mark has been invalidated.
     * @see java.io.InputStream#mark(int)
     */
    @Override
    public synchronized void reset() throws IOException {
        if (buf == null) {
            throw new IOException("Stream is closed");
        }
        // Thrown both when no mark was set and when fill dropped it.
        if (-1 == markPos) {
            throw new ApiException("Mark has been invalidated, pos: "
                    + pos + " markLimit: " + markLimit);
        }
        pos = markPos;
    }

    /**
     * See the general contract of the <code>skip</code>
     * method of <code>InputStream</code>.
     *
     * @throws IOException if this input stream has been closed by
     *                     invoking its {@link #close()}
     *                     method,
     *                     {@code in.skip(n)} throws an IOException,
     */
    @Override
    public synchronized long skip(long amount) throws IOException {
        // Zero or negative amounts skip nothing.
        if (amount < 1) {
            return 0;
        }
        byte[] buffer = buf;
        if (buffer == null) {
            throwIfClosed();
        }
        InputStream localIn = in;
        if (localIn == null) {
            throwIfClosed();
        }
        // Served from the buffer; amount fits in an int here because it is at most count - pos.
        if (count - pos >= amount) {
            pos += amount;
            return amount;
        }

        long read = (long) (count - pos);
        pos = count;

        // With a live mark, skip by filling the buffer so the skipped bytes stay available to
        // reset.
        if (markPos != -1 && amount <= markLimit) {
            if (fill(localIn, buffer) == -1) {
                return read;
            }
            if (count - pos >= amount - read) {
                pos += amount - read;
                return amount;
            }
            // Couldn't get all the bytes, skip what we read
            long skipped = read + count - pos;
            pos = count;
            return skipped;
        }

        // Bytes skipped in the underlying stream never pass through the buffer, so any mark
        // becomes unusable.
        long n = localIn.skip(amount - read);
        if (n > 0) {
            markPos = -1;
        }
        return read + n;
    }

    public PooledBufferedInputStream(InputStream in, ArrayPool pool) {
        super(in);
        this.pool = pool;
        // Every stream starts with a pooled DefaultSize array.
        this.buf = pool.get(DefaultSize, byte[].class);
    }

    /**
     * 65536 bytes.
     */
    private static final int DefaultSize = 1024 * 64;
}
