package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.UncheckedIOException;

/**
 * A sink which does nothing with the bytes it reads.
 */
public final class DiscardSink implements ByteSink {

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        try {
            source.skip(byteCount);
        } catch (EOFException e) {
            // The source holds fewer than byteCount bytes.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public final void flush() {}

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {}
}
