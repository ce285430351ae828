/*
 * Reads bit fields from a byte array, most significant bit first, using a cursor made of a byte
 * index and a bit offset within that byte. Each readBits call moves the cursor forward.
 */
package app.core;

public final class BitReader {
    public final byte[] data;
    public int bitPos;
    public int bytePos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public BitReader(byte[] bArr, int i, int i2) {
        this.data = bArr;
        this.bytePos = i;
        this.bitPos = i2;
    }

    public final int remainingBits() {
        return (this.data.length - this.bytePos) * 8 - this.bitPos;
    }

    public final int readBits(int bits) {
        // A request must be 1 to 32 bits and fit in what is left. For example, length 4, bytePos 1
        // and bitPos 3 leave 32 - 8 - 3 = 21 bits.
        if (bits < 1 || bits > 32 || bits > remainingBits()) {
            throw new IllegalArgumentException(String.valueOf(bits));
        }
        int result = 0;
        // Trace of bitPos 3 with readBits(7): this branch takes the low 5 bits of the current byte
        // and moves to the next byte. The tail below then takes that byte's top 2 bits.
        if (this.bitPos > 0) {
            int k = 8 - this.bitPos;
            int m = Math.min(bits, k);
            result = ((255 >> (8 - m)) << (k - m)) & this.data[this.bytePos];
            result >>= k - m;
            bits -= m;
            this.bitPos = m + this.bitPos;
            if (this.bitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }
        if (bits > 0) {
            while (bits >= 8) {
                result = (data[bytePos] & 255) | (result << 8);
                bytePos++;
                bits -= 8;
            }
            if (bits > 0) {
                int k = 8 - bits;
                result = (result << bits) | (((255 >> k) << k) & this.data[this.bytePos]) >> k;
                this.bitPos += bits;
            }
        }
        return result;
    }
}
