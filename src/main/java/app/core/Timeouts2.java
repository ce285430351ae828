package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** Shared constants and I/O helpers of the HTTP client copies. */
public final class Timeouts2 {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final byte[] EMPTY_BYTES = EMPTY_BYTE_ARRAY;
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
    private static final long DISCARD_MILLIS = 100;

    private Timeouts2() {
    }

    /** Closes closeable, ignoring any checked or runtime exception but rethrowing errors. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
            // Closing is best effort.
        }
    }

    /** Reads and drops the rest of source within 100 ms; false if it could not. */
    public static boolean discard(Source source) {
        try {
            return skipAll(source, DISCARD_MILLIS);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean discardRemaining(Source source) {
        return discard(source);
    }

    /** Reads until the end of source or until the time is up; true if the end was reached. */
    public static boolean skipAll(Source source, long millis) throws IOException {
        long now = System.nanoTime();
        Timeout timeout = source.timeout();
        boolean hadDeadline = timeout.hasDeadline();
        long originalDeadline = hadDeadline ? timeout.deadlineNanoTime() - now : Long.MAX_VALUE;
        timeout.deadline(now + Math.min(originalDeadline, TimeUnit.MILLISECONDS.toNanos(millis)));
        try {
            Buffer2 skipBuffer = new Buffer2();
            while (source.read(skipBuffer, Segment.SIZE) != -1) {
                skipBuffer.clear();
                timeout.throwIfReached();
            }
            return true;
        } catch (java.io.InterruptedIOException e) {
            return false;
        } finally {
            if (hadDeadline) {
                timeout.deadline(now + originalDeadline);
            } else {
                timeout.clearDeadline();
            }
        }
    }
}
