/*
 * Immutable pair of an int position and any value, including null, compared, hashed and printed by
 * both fields.
 */
package app.core;

public final class IndexedValue2 {
    public final int index;
    public final Object value;

    public IndexedValue2(int index, Object obj) {
        this.index = index;
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue2)) {
            return false;
        }
        IndexedValue2 indexedValue2 = (IndexedValue2) obj;
        return this.index == indexedValue2.index && Preconditions2.areEqual(this.value, indexedValue2.value);
    }

    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        // A null value adds 0, so index 3 with a null value hashes to 3 * 31 = 93.
        return iHashCode + (obj == null ? 0 : obj.hashCode());
    }

    public final String toString() {
        // The printed name is IndexedValue, without the trailing 2.
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
