/*
 * Wraps a Source and counts the bytes it delivers against expectedLength. With limitEnabled, each
 * read is capped at the bytes still expected, and end of stream is reported once they are all
 * read. Either way, reading past the expected count, or reaching end of stream before it, raises
 * an IOException.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class LimitedSource extends ForwardingSource2 {
    public long bytesRead;
    public final long expectedLength;
    public final boolean limitEnabled;

    public LimitedSource(Source source, long expectedLength, boolean limitEnabled) {
        super(source);
        this.expectedLength = expectedLength;
        this.limitEnabled = limitEnabled;
    }

    @Override
    public final long read2(Buffer2 buffer2, long j) {
        long byteCount = j;
        Intrinsics.checkParameterIsNotNull(buffer2, "sink");
        if (this.bytesRead > this.expectedLength) {
            byteCount = 0;
        } else if (this.limitEnabled) {
            long remaining = this.expectedLength - this.bytesRead;
            if (remaining == 0) {
                return -1;
            }
            // Example: expectedLength 10, bytesRead 8 and a request for 100 bytes asks the wrapped
            // source for only 2.
            byteCount = Math.min(j, remaining);
        }
        long read = super.read2(buffer2, byteCount);
        if (read != -1) {
            this.bytesRead += read;
        }
        // A read is returned only while the count is within the limit and either data arrived or
        // the full length was already reached; a -1 before expectedLength falls through to the
        // error.
        if ((this.bytesRead >= this.expectedLength || read != -1) && this.bytesRead <= this.expectedLength) {
            return read;
        }
        if (read > 0 && this.bytesRead > this.expectedLength) {
            // Drop the bytes that were read past the expected length from the sink.
            long keep = buffer2.size - (this.bytesRead - this.expectedLength);
            Buffer2 copy = new Buffer2();
            copy.writeAll(buffer2);
            buffer2.write(copy, keep);
            copy.clear();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("expected ");
        stringBuilder.append(this.expectedLength);
        stringBuilder.append(" bytes but got ");
        stringBuilder.append(this.bytesRead);
        throw sneakyThrow(new IOException(stringBuilder.toString()));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
