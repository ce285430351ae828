package app.core;

/**
 * Reads the numeric fields of an expanded-RSS barcode's information bits (ZXing's general
 * application-id decoder, as the expanded decoders use it).
 */
public final class BitFieldReader {
    public final BitArray bits;

    public BitFieldReader(BitArray bits) {
        this.bits = bits;
    }

    /** The length bits from start as an unsigned number, the first bit the most significant. */
    public static int extractNumericValue(int start, int length, BitArray bits) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            if (bits.get(start + i)) {
                value |= 1 << (length - i - 1);
            }
        }
        return value;
    }
}
