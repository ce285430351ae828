/*
 * Holds a kotlinx Symbol constant and a bit-mixing function built from shifts and xors.
 */
package app.core;

import kotlinx.coroutines.internal.Symbol;

public abstract class StatusCodes {
    public static final Symbol CLOSED_EMPTY;

    static {
        new Symbol("REMOVED_TASK");
        CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    }

    /**
     * Reads only the low 32 bits of n, as two 16-bit halves. Each intermediate is narrowed to
     * short, and the shorts are sign-extended when widened in the final combination.
     */
    public static long mix(long n) {
        short x0 = (short) (n & 0xFFFF);
        short x1 = (short) ((n >>> 16) & 0xFFFF);
        short sum = (short) (x0 + x1);
        short xor = (short) (x1 ^ x0);

        short high = (short) ((xor >>> 22) | (xor << 10));
        long middle = (short) ((short) ((sum >>> 23) | (sum << 9)) + x0);
        short low = (short) ((short) ((short) ((x0 << 13) | (x0 >>> 19)) ^ xor) ^ (xor << 5));

        return ((high | (middle << 16)) << 16) | low;
    }
}
