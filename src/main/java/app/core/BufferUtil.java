/*
 * Static helpers for byte-buffer work: a bounds check for an offset and count, a byte-range
 * comparison between two arrays, and a formatter that turns a nanosecond duration into a rounded,
 * fixed-width string.
 */
package app.core;

public abstract class BufferUtil {
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // offset | byteCount is negative when either value is negative. The second test subtracts
        // rather than adding offset and byteCount, so huge counts cannot overflow. With size 10
        // and offset 4, a byteCount of 6 passes and 7 throws.
        if ((offset | byteCount) >= 0 && offset <= size) {
            if (size - offset >= byteCount) {
                return;
            }
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    /**
     * Indices are not checked here, so out-of-range offsets throw ArrayIndexOutOfBoundsException,
     * and a byteCount of zero or less returns true.
     */
    public static final boolean rangeEquals(final int aOffset, final int bOffset, final int byteCount, final byte[] bufferA, final byte[] bufferB) {
        Preconditions2.checkNotNull(bufferA, "a");
        Preconditions2.checkNotNull(bufferB, "b");
        for (int bDataOffset = 0; bDataOffset < byteCount; ++bDataOffset) {
            if (bufferA[bDataOffset + aOffset] != bufferB[bDataOffset + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rounds half away from zero into seconds, milliseconds or microseconds. Thresholds sit at
     * 999500, so 999499 ns gives (999499+500)/1000 = 999 µs, while 999500 ns takes the millisecond
     * branch as 1 ms. Negative values subtract the half, since integer division truncates toward
     * zero.
     */
    public static final String formatNanos(final long n) {
        String format;
        if (n <= -999500000L) {
            final long duration = (n - 500000000) / 1000000000L;
            StringBuilder sb = new StringBuilder(7);
            sb.append(duration);
            sb.append(" s ");
            format = sb.toString();
        } else if (n <= -999500L) {
            final long duration = (n - 500000) / 1000000L;
            StringBuilder sb = new StringBuilder(5);
            sb.append(duration);
            sb.append(" ms");
            format = sb.toString();
        } else if (n <= 0L) {
            final long duration = (n - 500) / 1000L;
            StringBuilder sb = new StringBuilder(5);
            sb.append(duration);
            sb.append(" \u00b5s");
            format = sb.toString();
        } else if (n < 999500L) {
            final long duration = (n + 500L) / 1000L;
            StringBuilder sb = new StringBuilder(5);
            sb.append(duration);
            sb.append(" \u00b5s");
            format = sb.toString();
        } else if (n < 999500000L) {
            final long duration = (n + 500000L) / 1000000L;
            StringBuilder sb = new StringBuilder(5);
            sb.append(duration);
            sb.append(" ms");
            format = sb.toString();
        } else {
            final long duration = (n + 500000000L) / 1000000000L;
            StringBuilder sb = new StringBuilder(7);
            sb.append(duration);
            sb.append(" s ");
            format = sb.toString();
        }

        // Pads on the left to six characters. The trailing space after s keeps every unit two
        // characters wide, so 2 s becomes "  2 s ".
        return String.format("%6s", new Object[]{format});
    }
}
