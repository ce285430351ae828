package app.core;

import java.util.Arrays;

/**
 * Equality and hash depend only on key and index; the null slots add the same constant to both.
 */
public final class ValueIndexPair {

    public final PairKey key;
    public final Integer index;

    public ValueIndexPair(FieldTypePair fieldId) {
        // Throws ClassCastException unless fieldId.key is a PairKey.
        this.key = (PairKey) fieldId.key;
        this.index = (Integer) fieldId.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueIndexPair)) {
            return false;
        }
        ValueIndexPair other = (ValueIndexPair) obj;
        return Objects3.equal(key, other.key)
                && Objects3.equal(index, other.index)
                && Objects3.equal(null, null)
                && Objects3.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {key, index, null, null});
    }
}
