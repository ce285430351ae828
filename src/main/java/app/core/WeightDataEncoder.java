/*
 * Turns a 60-bit value into text: a GTIN from the superclass helper, then a weight field whose
 * parenthesized identifier and numeric value both depend on encoderType.
 */
package app.core;

public final class WeightDataEncoder extends FixedWidthFormatter {
    public final int encoderType;

    public WeightDataEncoder(BitArray bitArray, int scaleSize) {
        super(bitArray);
        this.encoderType = scaleSize;
    }

    @Override
    public final String encode() throws CachedControlFlowException {
        // Any size other than exactly 60 throws the shared CachedControlFlowException.
        if (value.size != 60) {
            throw CachedControlFlowException.getInstance();
        }
        StringBuilder stringBuilder = new StringBuilder();
        appendGtin(5, stringBuilder);
        // 45 + 15 equals the required 60 bits.
        appendPadded(stringBuilder, 45, 15);
        return stringBuilder.toString();
    }

    @Override
    public final int computeValue(int i) {
        switch (encoderType) {
            case 0:
                return i;
            default:
                // Values of 10000 or more lose 10000, so 12345 gives 2345, while 9999 is kept.
                return i < 10000 ? i : i - 10000;
        }
    }

    @Override
    public final void appendValue(int i, StringBuilder stringBuilder) {
        switch (encoderType) {
            case 0:
                stringBuilder.append("(3103)");
                return;
            default:
                // Pairs with computeValue: 12345 gets "(3203)" with value 2345, and 9999 gets
                // "(3202)" with 9999.
                if (i < 10000) {
                    stringBuilder.append("(3202)");
                } else {
                    stringBuilder.append("(3203)");
                }
        }
    }
}
