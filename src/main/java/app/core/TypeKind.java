/*
 * Enumerates four type kinds, each exposing a fixed integer code through getValue.
 */
package app.core;

public enum TypeKind implements IntProvider2 {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);
    
    /**
     * The codes run 0 to 3 in declaration order, matching ordinal().
     */
    public final int value;

    TypeKind(int v) {
        this.value = v;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
