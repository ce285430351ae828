package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * The character reader of a response body (ResponseBody.reader). On the first read it looks for a byte order
 * mark: a mark is skipped and its charset (UTF-8, UTF-16 or UTF-32, either byte order) is used; without one the
 * given charset is. Closing it closes the source.
 */
public final class BomReader extends Reader {
    public final UpstreamSource source;
    public final Charset charset;
    public boolean closed;
    public Reader delegate;

    public BomReader(UpstreamSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        if (this.closed) {
            throw new IOException("Stream closed");
        }
        Reader reader = this.delegate;
        if (reader == null) {
            Charset bomCharset = readBom();
            reader = new InputStreamReader(new SourceStream(this.source), bomCharset != null ? bomCharset : this.charset);
            this.delegate = reader;
        }
        return reader.read(cbuf, off, len);
    }

    @Override
    public void close() throws IOException {
        this.closed = true;
        Reader reader = this.delegate;
        if (reader != null) {
            reader.close();
        } else {
            this.source.close();
        }
    }

    /** Skips a byte order mark at the start of the source and names its charset; null when there is none. */
    private Charset readBom() throws IOException {
        // The four-byte UTF-32LE mark begins with the two-byte UTF-16LE one, so it is tried first.
        if (skipPrefix(0xFF, 0xFE, 0x00, 0x00)) {
            return Charset.forName("UTF-32LE");
        }
        if (skipPrefix(0x00, 0x00, 0xFE, 0xFF)) {
            return Charset.forName("UTF-32BE");
        }
        if (skipPrefix(0xEF, 0xBB, 0xBF)) {
            return Charset.forName("UTF-8");
        }
        if (skipPrefix(0xFE, 0xFF)) {
            return Charset.forName("UTF-16BE");
        }
        if (skipPrefix(0xFF, 0xFE)) {
            return Charset.forName("UTF-16LE");
        }
        return null;
    }

    private boolean skipPrefix(int... prefix) throws IOException {
        if (!this.source.request(prefix.length)) {
            return false;
        }
        Buffer2 buffer = this.source.getBuffer();
        Segment segment = buffer.head;
        int pos = segment.pos;
        for (int b : prefix) {
            while (pos == segment.limit) {
                segment = segment.next;
                pos = segment.pos;
            }
            if ((segment.data[pos++] & 0xFF) != b) {
                return false;
            }
        }
        buffer.skip(prefix.length);
        return true;
    }

    /** The source's bytes as a stream, read through its buffer. */
    private static final class SourceStream extends InputStream {
        private final UpstreamSource source;

        SourceStream(UpstreamSource source) {
            this.source = source;
        }

        @Override
        public int read() throws IOException {
            if (!this.source.request(1)) {
                return -1;
            }
            return this.source.getBuffer().readByte() & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            if (!this.source.request(1)) {
                return -1;
            }
            Buffer2 buffer = this.source.getBuffer();
            int count = (int) Math.min(len, buffer.size);
            System.arraycopy(buffer.readByteArray(count), 0, b, off, count);
            return count;
        }

        @Override
        public void close() throws IOException {
            this.source.close();
        }
    }
}
