package app.core;

import java.io.OutputStream;
import java.util.ArrayList;

/**
 * An output stream which saves the result as a {@link ByteString}. Written bytes are kept in a
 * list of chunks that are concatenated into the result.
 */
public final class ChunkedByteOutput extends OutputStream {

  public static final byte[] EMPTY_BYTES = new byte[0];

  public final int chunkSize;
  // Completed buffers.
  public final ArrayList chunks;
  // The total size of the completed buffers.
  public int flushedSize;
  // Current buffer to which we are writing.
  public byte[] buffer;
  // Location in buffer[] to which we write the next byte.
  public int position;

  public ChunkedByteOutput() {
    // Every new buffer is at least 128 bytes.
    this.chunkSize = 128;
    this.chunks = new ArrayList();
    this.buffer = new byte[chunkSize];
  }

  @Override
  public synchronized void write(int b) {
    // A full buffer is flushed first, with room requested for the one byte.
    if (position == buffer.length) {
      flushBuffer(1);
    }
    buffer[position++] = (byte) b;
  }

  @Override
  public synchronized void write(byte[] buf, int offset, int length) {
    // A zero length fits here and copies nothing.
    if (length <= buffer.length - position) {
      // We can fit the data into the current buffer.
      System.arraycopy(buf, offset, buffer, position, length);
      position += length;
    } else {
      // Write as much data to the current buffer as possible.
      int copySize = buffer.length - position;
      System.arraycopy(buf, offset, buffer, position, copySize);
      offset += copySize;
      length -= copySize;

      // Flush the buffer.
      flushBuffer(length);

      // Write the rest of the data.
      System.arraycopy(buf, offset, buffer, 0, length);
      position = length;
    }
  }

  /**
   * Returns the current contents of this output stream as a {@link ByteString}.
   *
   * @return the current contents of this output stream, as a ByteString.
   */
  public synchronized ByteString toByteString() {
    // A partly filled buffer is copied and kept for reuse. A full one becomes a chunk, and the
    // next write allocates a fresh buffer.
    flushBufferToChunks();
    // Create a ByteString that is a concatenation of all completed chunks.
    ArrayList chunkListSnapshot = this.chunks;
    if (chunkListSnapshot == null) {
      chunkListSnapshot = new ArrayList();
      for (Object x : (ArrayList) (Object) chunks) {
    	  chunkListSnapshot.add((ByteString) x);
      }
    }
    // With no chunks written, ByteString.EMPTY is returned.
    return chunkListSnapshot.isEmpty()
        ? ByteString.EMPTY
        : ByteString.concatenate(chunkListSnapshot.iterator(), chunkListSnapshot.size());
  }

  /**
   * Returns a human readable version of the ByteOutput.
   *
   * @return a human readable version of the ByteOutput.
   */
  @Override
  public String toString() {
    String hash = Integer.toHexString(System.identityHashCode(this));
    int size;
    synchronized (this) {
      // Read under the lock so flushedSize and position are consistent.
      size = flushedSize + position;
    }
    return String.format(
        "<ByteString.Output@%s size=%d>",
        hash,
        size);
  }

  /** Flushes the buffer and creates a new one. */
  public void flushBuffer(final int bufferSize) {
    chunks.add(new LiteralByteString(buffer));
    flushedSize += buffer.length;
    // Grow by half of the flushed size, but by at least 'bufferSize' bytes so we can fulfill
    // the request.
    int newSize = Math.max(bufferSize, flushedSize >>> 1);
    buffer = new byte[Math.max(chunkSize, newSize)];
    position = 0;
  }

  /** Helper function to just flush the buffer to the list of chunks. */
  public void flushBufferToChunks() {
    if (position < buffer.length) {
      if (position > 0) {
        // This is a partially filled buffer, use it to create a new chunk.
        byte[] bufferCopy = new byte[position];
        System.arraycopy(buffer, 0, bufferCopy, 0, Math.min(buffer.length, position));
        chunks.add(new LiteralByteString(bufferCopy));
      }

      // Note that we still want to keep the buffer so it can be reused.
    } else {
      // The buffer is exactly full and is used as a chunk without copying, so it must not be
      // reused.
      chunks.add(new LiteralByteString(buffer));
      buffer = EMPTY_BYTES;
    }
    // In the full-buffer case, position equals the old buffer length, so flushedSize grows by the
    // whole chunk.
    flushedSize += position;
    position = 0;
  }
}
