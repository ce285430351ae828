/*
 * Value type bundling a Java type's nullability, mutability and two boolean flags; equals,
 * hashCode and toString each cover all four fields, and NONE is the shared instance with nothing
 * set.
 */
package app.core;

public final class JavaTypeQualifiers {
    public static final JavaTypeQualifiers NONE;
    public final Nullability nullability;
    public final Mutability mutability;
    public final boolean definitelyNotNull;
    public final boolean isNullabilityQualifierForWarning;

    public JavaTypeQualifiers(Nullability nullability, Mutability mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
    }

    /**
     * Shorthand for callers that know only nullability: mutability is left null and the warning
     * flag false.
     */
    public JavaTypeQualifiers(Nullability nullability, boolean definitelyNotNull) {
        this(nullability, null, definitelyNotNull, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaTypeQualifiers)) {
            return false;
        }
        JavaTypeQualifiers other = (JavaTypeQualifiers) obj;
        Nullability nullability = this.nullability;
        Nullability nullability2 = other.nullability;
        // Nullability and mutability are compared by reference with !=, not through equals.
        if (nullability != nullability2) {
            return false;
        }
        if (this.mutability != other.mutability) {
            return false;
        }

        // The two flags must match as well, so qualifiers that differ only in the warning flag are
        // unequal.
        if (this.definitelyNotNull != other.definitelyNotNull) {
            return false;
        }
        return this.isNullabilityQualifierForWarning == other.isNullabilityQualifierForWarning;
    }

    @Override
    public final int hashCode() {
        Nullability nullability = this.nullability;
        // Null fields hash as 0 and each step multiplies by 31; for NONE both object parts give 0,
        // and Boolean.hashCode(false) is 1237, so the result is 1237 * 31 + 1237 = 39584.
        int iHashCode = (nullability == null ? 0 : nullability.hashCode()) * 31;
        Mutability mutability = this.mutability;
        int result = (iHashCode + (mutability != null ? mutability.hashCode() : 0)) * 31;
        result = (Boolean.hashCode(this.definitelyNotNull) + result) * 31;
        return Boolean.hashCode(this.isNullabilityQualifierForWarning) + result;
    }

    @Override
    public final String toString() {
        return "JavaTypeQualifiers(nullability=" + this.nullability + ", mutability=" + this.mutability + ", definitelyNotNull=" + this.definitelyNotNull + ", isNullabilityQualifierForWarning=" + this.isNullabilityQualifierForWarning + ")";
    }

    static {
        // NONE has no nullability, no mutability and both flags false.
        NONE = new JavaTypeQualifiers(null, false);
    }
}
