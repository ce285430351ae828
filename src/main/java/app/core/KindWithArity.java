/*
 * Immutable pair of a PackagedClassName and an arity, with equality and hashing over both fields
 * and a text form that starts with "KindWithArity(kind=".
 */
package app.core;

public final class KindWithArity
{
    public final PackagedClassName kind;
    public final int arity;
    
    public KindWithArity(final PackagedClassName kind, final int arity) {
        this.kind = kind;
        this.arity = arity;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KindWithArity)) {
            return false;
        }
        final KindWithArity that = (KindWithArity)other;
        // kind is compared through Preconditions2.areEqual, and arity by plain int equality.
        return Preconditions2.areEqual(this.kind, that.kind) && this.arity == that.arity;
    }
    
    @Override
    public final int hashCode() {
        // Calls kind.hashCode() directly, so a null kind throws NullPointerException here, then
        // mixes in arity with the usual factor of 31.
        int result = this.kind.hashCode();
        result = result * 31 + Integer.hashCode(this.arity);
        return result;
    }
    
    @Override
    public final String toString() {
        return SessionFactory.appendArity(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }
}
