/*
 * Tests whether the bit at position width is set; e.g. width 3 checks 8.
 */
package app.core;

public final class BitFlagSpec extends FlagField {
    public final Boolean hasFlag(int flags) {
        return (flags & 1 << this.width) != 0;
    }

    public BitFlagSpec(int height, int width, int mask) {
        super(height, width, mask);
    }
}
