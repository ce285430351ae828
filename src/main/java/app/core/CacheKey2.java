/*
 * Immutable composite key over an Api, a MarkerInterface2 and a label, usable in hash-based maps.
 * Equality compares all three parts through ObjectEquality.equal, and the hash is computed once
 * from the same three parts, so keys with equal parts hash alike.
 */
package app.core;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public final class CacheKey2 {
    public final Api firstPart;
    public final MarkerInterface2 secondPart;
    public final String label;
    public final int hash;

    public CacheKey2(Api first, MarkerInterface2 second, String label) {
        this.firstPart = first;
        this.secondPart = second;
        this.label = label;
        // Arrays.hashCode treats null elements as zero, so any of the three parts may be null.
        this.hash = Arrays.hashCode(new Object[]{first, second, label});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof CacheKey2)) {
            return false;
        } else {
            CacheKey2 other = (CacheKey2) o;
            return ObjectEquality.equal(this.firstPart, other.firstPart)
                    && ObjectEquality.equal(this.secondPart, other.secondPart)
                    && ObjectEquality.equal(this.label, other.label);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
