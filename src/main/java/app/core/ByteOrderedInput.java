package app.core;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data input that counts its position (the base of the exif reader's seekable stream, SeekableDataInput):
 * stream is the wrapped input, marked at the start, and position the number of bytes read or skipped so far.
 */
public class ByteOrderedInput {
    public final DataInputStream stream;
    public int position;

    public ByteOrderedInput(InputStream inputStream) {
        this.stream = new DataInputStream(inputStream);
        this.stream.mark(0);
        this.position = 0;
    }

    public ByteOrderedInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = this.stream.read(buffer, offset, length);
        if (bytesRead > 0) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    /** Skips exactly count bytes; the end of the stream before that throws EOFException. */
    public void skipForward(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            int step = (int) this.stream.skip(count - skipped);
            if (step <= 0) {
                if (this.stream.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                step = 1;
            }
            skipped += step;
        }
        this.position += skipped;
    }
}
