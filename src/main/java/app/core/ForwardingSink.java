package app.core;

import java.io.IOException;

/** A sink that hands every call on to another sink; subclasses add to some of them. */
public abstract class ForwardingSink {
    public final ByteSink delegate;

    public ForwardingSink(ByteSink delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate == null");
        }
        this.delegate = delegate;
    }

    public void write(Buffer2 source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    public void flush() throws IOException {
        delegate.flush();
    }

    public void close() throws IOException {
        delegate.close();
    }

    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
