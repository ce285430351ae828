/*
 * Immutable pair of lower and upper values compared by value: equals checks both fields through
 * Preconditions2.areEqual, and hashCode and toString are built from the same two fields.
 */
package app.core;

public final class ApproximationBounds {
    public final Object lower;
    public final Object upper;

    public ApproximationBounds(Object lower, Object upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds o = (ApproximationBounds) other;
        if (Preconditions2.areEqual(lower, o.lower) == false) {
            return false;
        }
        return Preconditions2.areEqual(upper, o.upper) != false;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0; for example, lower hashing to 2 and upper to 3 gives 2 * 31 + 3 =
        // 65.
        int result = (lower == null ? 0 : lower.hashCode());
        return result * 31 + (upper != null ? upper.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ')';
    }
}
