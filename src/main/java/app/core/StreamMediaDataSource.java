/*
 * Adapts a SeekableDataInput to MediaDataSource and remembers the stream position, so sequential
 * reads avoid a seek. The size is reported as -1 (unknown), and close does nothing.
 */
package app.core;

import android.media.MediaDataSource;

import java.io.IOException;

@SuppressWarnings({"all", "IOStreamConstructor"})
public final class StreamMediaDataSource extends MediaDataSource implements AutoCloseable {
    public long position = 0L;
    public final SeekableDataInput source;

    public void close() {
    }

    public StreamMediaDataSource(SeekableDataInput dataInput) {
        super();
        this.source = dataInput;
    }

    public long getSize() {
        return -1L;
    }

    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        } else if (position < 0L) {
            return -1;
        } else {
            try {
                if (this.position != position) {
                    // With a known position, a request at or past position plus available()
                    // returns -1 as end of data: at position 100 with 50 bytes available, a read
                    // at 160 fails.
                    if (this.position >= 0L && position >= this.position + (long) this.source.stream.available()) {
                        return -1;
                    }

                    this.source.skipBytes(position);
                    this.position = position;
                }

                // Reads at most available() bytes: asking for 4096 with 1000 available reads 1000.
                int bytesRead = this.source.read(buffer, offset, size > this.source.stream.available() ? this.source.stream.available() : size);
                if (bytesRead >= 0) {
                    this.position += (long) bytesRead;
                    return bytesRead;
                }
            } catch (IOException e) {
            }

            // After an I/O error or a negative read, -1 marks the position unknown, so the next
            // request at a different position seeks without the end check.
            this.position = -1L;
            return -1;
        }
    }

}
