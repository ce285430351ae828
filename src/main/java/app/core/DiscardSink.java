package app.core;

import app.core.dd1;
import app.core.yc3;

/**
 * A sink which does nothing with the bytes it reads.
 */
public final class DiscardSink implements ByteSink {

    @Override
    public final void write(Buffer2 source, long byteCount) {
        dd1.OooO0oO(source, "source");
        source.skip(byteCount);
    }

    @Override
    public final void flush() {}

    @Override
    public final yc3 timeout() {
        return yc3.OooO0Oo;
    }

    @Override
    public final void close() {}
}
