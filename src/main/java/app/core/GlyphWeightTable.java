package app.core;

import com.google.zxing.pdf417.PDF417Common;

public abstract class GlyphWeightTable
{

    public static final float[][] WEIGHTS = new float[2787][8];

    // Each entry holds the lengths of eight successive runs of equal bits, lowest bits first, scaled by 1/17
    static {
        for (int i = 0; i < 2787; i++) {
            // Each value needs eight bit changes counting from bit 0, or the inner loop never
            // ends.
            int bits = PDF417Common.SYMBOL_TABLE[i];
            int currentBit = bits & 1;
            int run = 0;
            while (run < 8) {
                float f = 0.0f;
                int bit;
                while (true) {
                    bit = bits & 1;
                    if (bit != currentBit) {
                        break;
                    }
                    f += 1.0f;
                    bits >>= 1;
                }
                // Stored in reverse: index 7 gets the lowest run; a run of 3 becomes 3/17 ≈ 0.176.
                WEIGHTS[i][7 - run] = f / 17.0f;
                run++;
                currentBit = bit;
            }
        }
    }
}
