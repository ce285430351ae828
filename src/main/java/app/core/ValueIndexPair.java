/*
 * Pairs a key and an index, both copied from an Int1x16. Equality and hashing use only these two
 * fields.
 */
package app.core;

import java.util.Arrays;

public final class ValueIndexPair {

    public final PairKey key;
    public final Integer index;

    public ValueIndexPair(Int1x16 fieldId) {
        // The image format is the key and the buffer size the index.
        this.key = (PairKey) fieldId.type;
        this.index = fieldId.size;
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
        // The two trailing null comparisons always hold, so equality depends on key and index
        // alone.
        return ObjectEquality.equal(key, other.key)
                && ObjectEquality.equal(index, other.index)
                && ObjectEquality.equal(null, null)
                && ObjectEquality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The two null slots add no field data to the hash; equal key and index still give equal
        // hashes.
        return Arrays.hashCode(new Object[] {key, index, null, null});
    }
}
