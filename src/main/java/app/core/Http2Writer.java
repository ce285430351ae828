/*
 * Serializes HTTP/2 frames onto a ByteSink. Each public frame method checks the closed flag,
 * writes a nine-byte header through frameHeader, then writes its payload, all while holding the
 * writer's lock. Header blocks are HPACK-encoded by hpackWriter into the shared buffer, then
 * copied out as a HEADERS frame plus any CONTINUATION frames. Applying peer settings updates
 * maxFrameSize and the HPACK table limit, and later header and data writes depend on both. Control
 * frames flush the sink at once, while data and headers leave flushing to the caller.
 */
package app.core;

public final class Http2Writer implements java.io.Closeable, AutoCloseable {
    @Override
    public final synchronized void close() {
        // Once set, flush and each frame method throw IOException("closed").
        closed = true;
        sink.close();
    }

    public final synchronized void flush() {
        // The checked IOException escapes through sneakyThrow, even though flush declares no
        // exception.
        try {
            if (closed) {
                throw new java.io.IOException("closed");
            }
            sink.flush();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final synchronized void data(boolean outFinished, int streamID, Buffer2 cache,
                                        int byteCount) throws java.io.IOException {

        if (closed) {
            throw new java.io.IOException("closed");
        }
        // DATA frame, END_STREAM flag.
        frameHeader(streamID, byteCount, 0, outFinished ? 1 : 0);
        // frameHeader rejects a byteCount above maxFrameSize before any payload is written, so
        // callers must split data into chunks of at most that size. A zero count sends a
        // header-only frame.
        if (byteCount > 0) sink.write(cache, byteCount);
    }

    public final synchronized void settings(Settings peerSettings) throws java.io.IOException {
        int value;

        if (closed) {
            throw new java.io.IOException("closed");
        }
        // Bit 0x20 marks setting 5 (MAX_FRAME_SIZE) as present. When it is absent, the current
        // limit is kept.
        maxFrameSize = (peerSettings.set & 0x20) != 0 ? peerSettings.values[5] : maxFrameSize;
        // Bit 2 marks setting 1 (HEADER_TABLE_SIZE). -1 means absent, so the HPACK table is only
        // touched when the peer sent this setting.
        if (((peerSettings.set & 2)
                   != 0 ? peerSettings.values[1] : -1) != -1) {

            value = (peerSettings.set & 2)
                       != 0 ? peerSettings.values[1] : -1;
            // Caps the encoder table at 16384 bytes: a peer value of 65536 gives 16384, while 4096
            // stays 4096.
            int headerTableSize = Math.min(value, 16384);
            int previousSetting = hpackWriter.headerTableSizeSetting;
            if (previousSetting != headerTableSize) {
                // Only lowered sizes update smallestHeaderTableSizeSetting. Raises leave it as it
                // was.
                if (headerTableSize < previousSetting) {
                    hpackWriter.smallestHeaderTableSizeSetting =
                       Math.min(hpackWriter.smallestHeaderTableSizeSetting, headerTableSize);
                }
                hpackWriter.emitDynamicTableSizeUpdate = true;
                hpackWriter.headerTableSizeSetting = headerTableSize;
                int byteCount = hpackWriter.dynamicTableByteCount;
                // Entries that no longer fit are dropped. For example, 3000 bytes held with a new
                // size of 1024 evicts 1976 bytes' worth. Size zero instead clears the whole table
                // and resets the counters.
                if (headerTableSize < byteCount) {
                    if (headerTableSize == 0) {
                        // Drops every entry of the dynamic table.
                        HeaderEntry[] table = hpackWriter.dynamicTable;
                        ArrayUtils.clear(0, table.length, table);
                        hpackWriter.nextHeaderIndex = hpackWriter.dynamicTable.length - 1;
                        hpackWriter.headerCount = 0;
                        hpackWriter.dynamicTableByteCount = 0;
                    } else {
                        hpackWriter.evict(byteCount - headerTableSize);
                    }
                }
            }
        }
        // SETTINGS frame with the ACK flag.
        frameHeader(0, 0, 4, 1);
        // Flushed at once so the acknowledgement does not sit behind buffered output.
        sink.flush();
    }

    public final synchronized void goAway(byte[] debugData, int lastStream,
                                          int errorCode) throws java.io.IOException {
        Util.checkNotNullWithMessage("errorCode", errorCode);

        if (closed) {
            throw new java.io.IOException("closed");
        }
        // Codes that ErrorCodes maps to -1 have no wire value and are rejected before anything is
        // written.
        if (ErrorCodes.toHttpCode(errorCode) == -1)
            throw new IllegalArgumentException("errorCode.httpCode == -1");

        // GOAWAY frame.
        frameHeader(0, 8 + debugData.length, 7, 0);
        // The payload is the last stream id, the error code, then the debug bytes. Five debug
        // bytes give a 13-byte payload.
        sink.writeInt(lastStream);
        sink.writeInt(ErrorCodes.toHttpCode(errorCode));
        if (debugData.length != 0) sink.write(debugData);
        sink.flush();
    }

    public final synchronized void windowUpdate(int streamId, long windowSizeIncrement) throws java.io.IOException {

        if (closed) {
            throw new java.io.IOException("closed");
        }
        // The increment must be non-zero and fit in 31 bits, and it is written as a 4-byte int.
        if (windowSizeIncrement == 0L || windowSizeIncrement > 0x7fffffffL) {
            throw new IllegalArgumentException(
               "windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: "
               + windowSizeIncrement);
        }
        // WINDOW_UPDATE frame.
        frameHeader(streamId, 4, 8, 0);
        sink.writeInt((int) windowSizeIncrement);
        sink.flush();
    }

    public final synchronized void rstStream(int streamID, int errorCode) {
        // Wrapped so that the closed-writer IOException and sink failures escape through
        // sneakyThrow without a throws clause.
        try {
            Util.checkNotNullWithMessage("errorCode", errorCode);

            if (closed) {
                throw new java.io.IOException("closed");
            }
            if (ErrorCodes.toHttpCode(errorCode) == -1) {
                throw new IllegalArgumentException("Failed requirement.");
            }

            // RST_STREAM frame.
            frameHeader(streamID, 4, 3, 0);
            sink.writeInt(ErrorCodes.toHttpCode(errorCode));
            sink.flush();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final synchronized void ping(int payload1, int payload2, boolean ack) throws java.io.IOException {

        if (closed) {
            throw new java.io.IOException("closed");
        }
        // PING frame, ACK flag.
        frameHeader(0, 8, 6, ack ? 1 : 0);
        // The two ints form the 8-byte payload. To acknowledge a ping, pass back the received
        // values with ack true.
        sink.writeInt(payload1);
        sink.writeInt(payload2);
        sink.flush();
    }

    public final synchronized void headers(boolean outFinished, int streamID,
                                           java.util.ArrayList headerBlock) throws java.io.IOException {

        if (closed) {
            throw new java.io.IOException("closed");
        }
        // Encoding the whole block first makes its size known before it is split across frames.
        hpackWriter.writeHeaders(headerBlock);
        long byteCount = buffer.size;
        long length = Math.min((long) maxFrameSize, byteCount);
        int type = 1; // HEADERS
        // END_HEADERS is set only when the block fits in one frame. END_STREAM stays on the
        // HEADERS frame even when continuations follow.
        int flags = byteCount == length ? 4 : 0; // END_HEADERS
        if (outFinished) flags |= 1; // END_STREAM

        frameHeader(streamID, (int) length, type, flags);
        sink.write(buffer, length);

        // With maxFrameSize 16384 and a 40000-byte block, HEADERS carries 16384 bytes, then
        // CONTINUATION frames carry 16384 and 7232 bytes, and the last one has END_HEADERS.
        if (byteCount > length) {
            long remainder = byteCount - length;

            while (remainder > 0L) {
                length = Math.min((long) maxFrameSize, remainder);
                remainder = remainder - length;
                // CONTINUATION frames, END_HEADERS on the last one.
                frameHeader(streamID, (int) length, 9,
                           remainder == 0L ? 4 : 0);
                sink.write(buffer, length);
            }
        }
    }

    /**
     * The largest payload frameHeader accepts. It starts at 16384 and is replaced by the peer's
     * MAX_FRAME_SIZE in settings.
     */
    public int maxFrameSize;
    public boolean closed;
    public final ByteSink sink;

    /**
     * Scratch bytes that the HPACK encoder writes into and headers drains into the sink.
     */
    public final Buffer2 buffer = new Buffer2();

    public final HpackWriter hpackWriter;

    public static final java.util.logging.Logger LOGGER =
       java.util.logging.Logger.getLogger(Http2.class.getName());

    /**
     * Writes a 24-bit length, the type, the flags and a 31-bit stream id. It rejects oversized
     * lengths and stream ids with the reserved bit set before writing anything. It takes no lock
     * itself; the frame methods call it while holding theirs.
     */
    public final void frameHeader(int streamID, int length, int type, int flags) {

        if (LOGGER.isLoggable(java.util.logging.Level.FINE))
            LOGGER.fine(Http2.frameLog(false, streamID, length, type, flags));
        if (length > maxFrameSize)
            throw new IllegalArgumentException("FRAME_SIZE_ERROR length > " + maxFrameSize + ": " + length);

        if ((Integer.MIN_VALUE & streamID) != 0)
            throw new IllegalArgumentException(Util.concat("reserved bit set: ", streamID));
        byte[] bytes = Timeouts2.EMPTY_BYTE_ARRAY;
        // Writes medium 24 bits (unsigned).
        sink.writeByte((length >>> 16 & 255) & 255);
        sink.writeByte((length >>> 8 & 255) & 255);
        sink.writeByte((length & 255) & 255); // 3 bytes.

        sink.writeByte((type & 255) & 255);
        sink.writeByte((flags & 255) & 255);

        sink.writeInt(0x7fffffff & streamID);
    }

    public Http2Writer(ByteSink sink1) {
        // 16384
        this.sink = sink1;
        this.maxFrameSize = 0x4000;
        // The encoder shares buffer with this writer, which is how headers finds the encoded
        // bytes.
        this.hpackWriter = new HpackWriter(buffer);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the throwable unchanged, so this method never returns
        // normally.
        throw (T) thrown;
    }
}
