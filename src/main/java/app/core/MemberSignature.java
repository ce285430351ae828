/*
 * Value wrapper for a signature string, compared by its text. equals uses ObjectEquality.equal on
 * the signature, and hashCode uses the string's own hash, so equal signatures hash alike.
 */
package app.core;

public final class MemberSignature {
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberSignature)) {
            return false;
        }
        MemberSignature other = (MemberSignature) obj;
        if (!ObjectEquality.equal(this.signature, other.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences signature directly, so hashing needs a non-null signature.
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return BillerRegistry.closeWith(new StringBuilder("MemberSignature(signature="), this.signature, ')');
    }
}
