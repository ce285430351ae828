/*
 * Wraps one TypeDescriptor so that equality, hash code and text all come from that type alone.
 */
package app.core;

public final class LocalClassType extends AbstractMarker5 {
    public final TypeDescriptor type;

    public LocalClassType(TypeDescriptor typeDescriptor) {
        this.type = typeDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalClassType)) {
            return false;
        }
        LocalClassType localClassType = (LocalClassType) obj;
        // Equal exactly when the wrapped types compare equal, which matches hashCode below.
        return Preconditions2.areEqual(this.type, localClassType.type);
    }

    @Override
    public final int hashCode() {
        // Dereferences type directly, so hashCode throws if the type is null.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
