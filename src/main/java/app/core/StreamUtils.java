/*
 * Helpers for ZigZag decoding of ints and longs and for closing a Closeable without losing an
 * earlier failure.
 */
package app.core;

import kotlin.ExceptionsKt;

import java.io.Closeable;

public abstract class StreamUtils {
    /**
     * Example: 3 gives -1 ^ 1 = -2, and 4 gives 0 ^ 2 = 2; the leading 0 ^ has no effect.
     */
    public static int decodeZigZagInt(int n) {
        return 0 ^ (-(n & 1)) ^ (n >>> 1);
    }

    public static long decodeZigZagLong(long l) {
        return 0 ^ (-(1 & l)) ^ (l >>> 1);
    }

    /**
     * Does nothing for a null closeable. Without a prior throwable, a close failure propagates.
     * With one, the close failure is added to it as suppressed and not thrown.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable throwable) {
        try {
            if (closeable != null) {
                if (throwable == null) {
                    closeable.close();
                    return;
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        ExceptionsKt.addSuppressed(throwable, closeError);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
