/*
 * Three variance markers, each with its source keyword and a flag that is true only for invariant
 * and out; toString returns the keyword, which is empty for invariant.
 */
package app.core;

public enum VarianceKind {
    INVARIANT("", true),
    IN_VARIANCE("in", false),
    OUT_VARIANCE("out", true);

    public final String symbol;
    public final boolean allowsOutPosition;

    VarianceKind(String symbol, boolean allowsOutPosition) {
        this.symbol = symbol;
        this.allowsOutPosition = allowsOutPosition;
    }

    @Override
    public final String toString() {
        String str = this.symbol;
        return str;
    }
}
