/*
 * An immutable lookup key built from a scope, a string tag and a CacheLevel kind, for use in
 * hash-based collections.
 */
package app.core;

public final class CacheKey4 extends BaseState {
    public final ClosableSource scope;
    public final String tag;
    public final CacheLevel kind;

    public CacheKey4(ClosableSource scope, String tag, CacheLevel kind) {
        this.scope = scope;
        this.tag = tag;
        this.kind = kind;
    }

    /**
     * kind is compared by identity, while scope and tag go through ObjectEquality.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheKey4)) return false;
        CacheKey4 that = (CacheKey4) other;
        return ObjectEquality.equal(this.scope, that.scope) && ObjectEquality.equal(this.tag, that.tag) && this.kind == that.kind;
    }

    /**
     * Calls hashCode directly on scope and kind, so both must be non-null. Only tag may be null,
     * and it hashes as 0. The multiplier 31 folds the three parts in order: scope, then tag, then
     * kind.
     */
    public int hashCode() {
        int result = this.scope.hashCode();
        result = result * 31 + (this.tag != null ? this.tag.hashCode() : 0);
        result = result * 31 + this.kind.hashCode();
        return result;
    }
}
