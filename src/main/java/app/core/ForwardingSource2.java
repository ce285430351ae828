/*
 * Base Source that passes timeout, reads and close straight to a wrapped delegate. Subclasses
 * override read2 or close to intercept the data flowing through.
 */
package app.core;

import java.io.IOException;

public abstract class ForwardingSource2 implements Source {
    public final Source delegate;

    public ForwardingSource2(Source delegate) {
        NullChecks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public long read2(Buffer2 sink, long byteCount) {
        // Only sink is null-checked here; byteCount is forwarded unchanged.
        NullChecks.checkNotNullParameter(sink, "sink");

        return delegate.read2(sink, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public final String toString() {
        // Prints the concrete subclass's simple name wrapped around the delegate's own text.
        return this.getClass().getSimpleName() + "(" + delegate + ")";
    }
}
