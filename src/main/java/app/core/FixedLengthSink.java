/*
 * Wraps a byte sink so that a request body is checked against a declared length while it is
 * written. Each write, flush and close goes to the delegate. The first failure, or a successful
 * close, is reported to the Exchange through complete, together with the byte count so far. A
 * contentLength of -1 turns both length checks off.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.connection.Exchange;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSink extends ForwardingSink {
    public final Exchange call;
    public boolean closed;
    public boolean completed;
    public final long contentLength;
    public long bytesReceived;

    public FixedLengthSink(Exchange call, ByteSink delegate, long contentLength) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.call = call;
        this.contentLength = contentLength;
    }

    /**
     * Calls call.bodyComplete only on the first call, passing bytesReceived and e. Later calls
     * return e unchanged, so a failure after close is not reported twice.
     */
    public final IOException complete(IOException e) {
        if (this.completed) {
            return e;
        }
        this.completed = true;
        return this.call.bodyComplete(this.bytesReceived, false, true, e);
    }

    @Override
    public final void write(Buffer2 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        long expectedLength = this.contentLength;
        // Example: with contentLength 10 and 8 bytes already written, a write of 5 gives 13 > 10
        // and fails before anything reaches the delegate.
        if (expectedLength != -1 && this.bytesReceived + byteCount > expectedLength) {
            throw new ProtocolException("expected " + expectedLength + " bytes but received " + (this.bytesReceived + byteCount));
        }
        try {
            super.write(source, byteCount);
            // Counted only after the delegate accepts the bytes.
            this.bytesReceived += byteCount;
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        // Marked closed first, so a second close returns at once even if this one throws.
        this.closed = true;
        long expectedLength = this.contentLength;
        // Example: contentLength 10 with 7 bytes written throws here, before the delegate is
        // closed.
        if (expectedLength != -1 && this.bytesReceived != expectedLength) {
            throw new ProtocolException("unexpected end of stream");
        }
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            super.flush();
        } catch (IOException e) {
            throw complete(e);
        }
    }
}
