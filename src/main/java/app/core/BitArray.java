/*
 * A growable bit set that packs bits into 32-bit words, with bit i stored in word i/32 at position
 * i&31. Bits are added at the end by appendBit and appendBits, or set in place with set, and read
 * with get. They are scanned with nextSet, nextUnset and isRangeTrue. size counts the logical
 * bits. bits may hold more words than size needs, and every scan clamps its result or checks its
 * range against size. reverse flips the bit order in place, and the class also supports copy,
 * equality and a text dump.
 */
package app.core;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Number of logical bits; indexes 0 to size-1 are meaningful, even when bits has spare
     * capacity.
     */
    public int size;
    public int[] bits;

    /**
     * Shared zero-length word array for empty instances, so the no-arg constructor allocates
     * nothing until the first append grows it.
     */
    public static final int[] EMPTY_BITS = new int[0];

    public BitArray() {
        this.size = 0;
        this.bits = EMPTY_BITS;
    }

    public BitArray(int size) {
        this.size = size;
        // Rounds up to whole words: size 33 gives (33+31)/32 = 2 words.
        this.bits = new int[(size + 31) / 32];
    }

    public final void appendBit(boolean value) {
        // Grows before writing so the word at index size/32 exists; a false bit needs no write
        // because new words start as zero.
        ensureCapacity(this.size + 1);
        if (value) {
            int index = this.size / 32;
            this.bits[index] |= 1 << (this.size & 0x1F);
        }
        this.size++;
    }

    /**
     * Appends the low numBits of value, most significant first: value 0b101 with numBits 3 appends
     * 1, 0, 1. Bits of value above numBits are ignored.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int nextSize = this.size;
        // Reserves room for all the new bits at once; each appendBit call checks capacity again.
        ensureCapacity(nextSize + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    /**
     * Grows only when size exceeds the current capacity in bits. It allocates about a third more
     * than asked: for size 33 on a 1-word array, ceil(33/0.75) = 44 bits, which becomes 2 words.
     * Existing words are copied over, so set bits keep their positions.
     */
    public final void ensureCapacity(int size) {
        if (size > this.bits.length * 32) {
            int newBitsSize = (int) Math.ceil(size / 0.75F);
            int[] newBits = new int[(newBitsSize + 31) / 32];
            System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
            this.bits = newBits;
        }
    }

    /**
     * Returns the index of the first set bit at or after from, or size when none is found or from
     * is at or past size.
     */
    public final int nextSet(int from) {
        if (from >= this.size) {
            return this.size;
        }
        int bitsOffset = from / 32;
        int currentBits = this.bits[bitsOffset];
        // Clears the bits below from in its word: from 35 is word 1, and (1<<3)-1 masks off
        // positions 0 to 2.
        currentBits &= ~((1 << (from & 0x1F)) - 1);
        while (currentBits == 0) {
            if (++bitsOffset == this.bits.length) {
                return this.size;
            }
            currentBits = this.bits[bitsOffset];
        }
        int result = bitsOffset * 32 + Integer.numberOfTrailingZeros(currentBits);
        // Clamps to size so that a stray bit in the spare high positions of the last word is not
        // reported as a real index.
        return Math.min(result, this.size);
    }

    public final boolean get(int bit) {
        // Has no bounds check against size; an index inside the last word but at or past size
        // reads spare capacity, and one past the array throws.
        return (this.bits[bit / 32] & (1 << (bit & 0x1F))) != 0;
    }

    /**
     * Works like nextSet on inverted words, so it finds the first clear bit at or after from.
     */
    public final int nextUnset(int from) {
        if (from >= this.size) {
            return this.size;
        }
        int bitsOffset = from / 32;
        int currentBits = ~this.bits[bitsOffset];
        currentBits &= ~((1 << (from & 0x1F)) - 1);
        while (currentBits == 0) {
            if (++bitsOffset == this.bits.length) {
                return this.size;
            }
            currentBits = ~this.bits[bitsOffset];
        }
        int result = bitsOffset * 32 + Integer.numberOfTrailingZeros(currentBits);
        // The clamp is needed here: inverting a word turns the unused high bits past size into
        // ones, and they would otherwise be reported as unset indexes.
        return Math.min(result, this.size);
    }

    public final int getSizeInBytes() {
        // Rounds up to whole bytes, so 9 bits need 2 bytes.
        return (size + 7) / 8;
    }

    // Returns true when no bit in [start, end) is set.
    public final boolean isRangeTrue(int start, int end) {
        if (end < start || start < 0 || end > this.size) {
            throw new IllegalArgumentException();
        }
        if (end == start) {
            return true;
        }
        // With end inclusive, start 3 and end 10 become the range 3 to 9 in word 0.
        end--;  // will be easier to treat this as the last actually set bit - inclusive
        int firstInt = start / 32;
        int lastInt = end / 32;
        for (int index = firstInt; index <= lastInt; index++) {
            // Only the first and last words of the range are partial. Words between them are
            // tested with a full mask.
            int firstBit = index > firstInt ? 0 : start & 0x1F;
            int lastBit = index < lastInt ? 31 : end & 0x1F;
            int mask;
            if (firstBit == 0 && lastBit == 31) {
                mask = -1;
            } else {
                mask = 0;
                // Builds a mask of positions firstBit to lastBit; for positions 3 to 9 this sets
                // bits 3 through 9.
                for (int i = firstBit; i <= lastBit; i++) {
                    mask |= 1 << i;
                }
            }
            if ((this.bits[index] & mask) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reverses bits 0 to size-1 so that bit i moves to size-1-i. Each word is bit-reversed and
     * stored in mirrored word order. The whole result is then shifted down to remove the padding
     * that moved to the low end.
     */
    public final void reverse() {
        int[] newBits = new int[this.bits.length];
        int size = this.size;
        // Index of the last word holding live bits; size 40 gives 39/32 = 1, so two words are
        // processed.
        int oldBitsLen = (size - 1) / 32;
        int newBitsLen = oldBitsLen + 1;
        for (int i = 0; i < newBitsLen; i++) {
            long x = this.bits[i];
            // Swaps adjacent bits, then pairs, nibbles, bytes and halves, which fully reverses the
            // low 32 bits. The masks drop the sign extension from widening the int to a long.
            x = ((x & 0x55555555L) << 1) | ((x >> 1) & 0x55555555L);
            x = ((x & 0x33333333L) << 2) | ((x >> 2) & 0x33333333L);
            x = ((x & 0x0f0f0f0fL) << 4) | ((x >> 4) & 0x0f0f0f0fL);
            x = ((x & 0x00ff00ffL) << 8) | ((x >> 8) & 0x00ff00ffL);
            x = ((x & 0x0000ffffL) << 16) | ((x >> 16) & 0x0000ffffL);
            newBits[oldBitsLen - i] = (int) x;
        }
        if (size != newBitsLen * 32) {
            // The reversed live bits sit in the top of the words with padding below. For size 40,
            // leftOffset is 64-40 = 24, and each word takes 24 bits from the next to close that
            // gap.
            int leftOffset = newBitsLen * 32 - size;
            int currentInt = newBits[0] >>> leftOffset;
            for (int i = 1; i < newBitsLen; i++) {
                int nextInt = newBits[i];
                currentInt |= nextInt << (32 - leftOffset);
                newBits[i - 1] = currentInt;
                currentInt = nextInt >>> leftOffset;
            }
            newBits[newBitsLen - 1] = currentInt;
        }
        this.bits = newBits;
    }

    public final void set(int bit) {
        // Like get, it writes without checking the index against size.
        bits[bit / 32] |= 1 << (bit & 0x1F);
    }

    @Override
    public final Object clone() {
        int[] newBits = bits.clone();
        // Uses the constructor that leaves both fields unset, then fills them in. The word array
        // is cloned, so changing the copy does not change the original.
        BitArray copy = new BitArray(0, 0);
        copy.bits = newBits;
        copy.size = size;
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        // Compares the whole word arrays, so two instances with the same bits but different word
        // capacity are not equal.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    @Override
    public final String toString() {
        // Sizes the buffer for one character per bit plus one space per group of 8.
        StringBuilder result = new StringBuilder(size / 8 + size + 1);
        for (int i = 0; i < size; i++) {
            // A space comes before each group of 8 bits; for example, 10 bits with 0, 1 and 9 set
            // print as " XX...... .X".
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }

    // Leaves both fields unset for the caller to fill in; the arguments are not used.
    public BitArray(int size, int wordCount) {}
}
