/*
 * Reads from an upstream source into a caller's buffer and mirrors each chunk into copySink,
 * closing copySink once the upstream reports end of stream with -1. Reading and closing share the
 * closed flag, so only the first of three outcomes acts: end of stream closes copySink, while a
 * failed read, or a close for which Timeouts2.discard returns false, calls OooO00o on
 * failureCallback.
 */
package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import app.core.fg;
import app.core.o33;
import app.core.vl2;
import app.core.yc3;

public final class CloseOnEofSource implements o33 {

    public final fg failureCallback;
    public boolean closed;

    public final vl2 copySink;

    public final UpstreamSource source;

    public CloseOnEofSource(UpstreamSource upstreamSource, fg failureCallback, vl2 copySink) {
        this.source = upstreamSource;
        this.failureCallback = failureCallback;
        this.copySink = copySink;
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The close counts as early and is reported only when Timeouts2.discard(this) returns
            // false; the upstream is closed whether or not this branch runs.
            if (!Timeouts2.discard(this)) {
                this.closed = true;
                this.failureCallback.OooO00o();
            }
        }
        this.source.close();
    }

    @Override
    public final long OooOooO(Buffer2 sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            long bytesRead;
            try {
                // the read does not declare IOException; this keeps the catch below legal
                if (false) {
                    throw (IOException) null;
                }
                bytesRead = this.source.read2(sink, byteCount);
            } catch (IOException e) {
                if (!this.closed) {
                    this.closed = true;
                    this.failureCallback.OooO00o();
                }
                throw e;
            }
            vl2 copySink = this.copySink;
            if (bytesRead == -1) {
                if (!this.closed) {
                    this.closed = true;
                    copySink.close();
                }
                return -1;
            }
            // The new bytes sit at the end of sink, so copying starts at size minus bytesRead: a
            // 100-byte sink after an 8-byte read copies offsets 92 to 99.
            sink.copyTo(copySink.o000oOoO, sink.size - bytesRead, bytesRead);
            copySink.OooO0OO();
            return bytesRead;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final yc3 OooO0o0() {
        return this.source.timeout();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
