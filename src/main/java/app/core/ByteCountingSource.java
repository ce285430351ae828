/*
 * Wraps a response body source, counting the bytes read and reporting completion to the okhttp
 * Exchange once, whether the body ends, reaches its expected length, fails or is closed. read2
 * forwards to the delegate and checks the running total against expectedLength, where -1 means the
 * length is unknown. Every IOException it meets passes through finishCall, so the exchange sees
 * it. hasReported guards finishCall, and closed makes any later read throw IllegalStateException.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.internal.connection.Exchange;

public final class ByteCountingSource extends ForwardingSource2 {
    public final Exchange call;
    public final long expectedLength;
    public boolean firstRead;
    public boolean hasReported;
    public boolean closed;
    public long bytesRead;

    public ByteCountingSource(Exchange call, Source delegate, long expectedLength) {
        super(delegate);
        this.call = call;
        this.expectedLength = expectedLength;
        this.firstRead = true;
        // A zero-length body is complete before any read, so it is reported here.
        if (expectedLength == 0L) {
            finishCall(null);
        }
    }

    @Override
    public final long read2(Buffer2 sink, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        try {
            long read = delegate.read2(sink, byteCount);
            // Only on the first read, the exchange must still have a call.
            if (firstRead) {
                firstRead = false;
                Exchange call = this.call;
                Preconditions2.checkNotNull(call.getCall$okhttp(), "call");
            }
            if (read == -1L) {
                finishCall(null);
                return -1L;
            }
            long total = bytesRead + read;
            // With expectedLength 10, reading 8 and then 4 more gives 12 and throws; a total of
            // exactly 10 reports completion below instead.
            if (expectedLength != -1L && total > expectedLength) {
                throw new ProtocolException("expected " + expectedLength + " bytes but received " + total);
            }
            bytesRead = total;
            if (total == expectedLength) {
                finishCall(null);
            }
            return read;
        } catch (IOException e) {
            // Rethrows whatever finishCall returns, unchecked, so read2 needs no throws clause.
            throw sneakyThrow(finishCall(e));
        }
    }

    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
            // Closing reports completion with the count so far, unless completion was already
            // reported.
            finishCall(null);
        } catch (IOException e) {
            throw finishCall(e);
        }
    }

    // Reports completion once; later calls hand the exception back unchanged
    public final IOException finishCall(IOException e) {
        if (hasReported) {
            return e;
        }
        hasReported = true;
        Exchange call = this.call;
        if (e == null && firstRead) {
            firstRead = false;
            Preconditions2.checkNotNull(call.getCall$okhttp(), "call");
        }
        return call.bodyComplete(bytesRead, true, false, e);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
