/*
 * Immutable key pairing a type parameter with its type attributes. Equality and the hash use both
 * fields, so equal pairs hash alike.
 */
package app.core;

public final class EraseUpperBoundKey {
    public final TypeParameterInfo typeParameter;
    public final TypeAttrs typeAttr;

    public EraseUpperBoundKey(TypeParameterInfo typeParameter, TypeAttrs typeAttr) {
        Preconditions2.checkNotNullParameter(typeParameter, "typeParameter");
        Preconditions2.checkNotNullParameter(typeAttr, "typeAttr");
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public final boolean equals(Object o) {
        // Null or an object of another type is never equal.
        if (!(o instanceof EraseUpperBoundKey)) {
            return false;
        }
        EraseUpperBoundKey other = (EraseUpperBoundKey) o;
        return Preconditions2.areEqual(other.typeParameter, typeParameter) &&
                Preconditions2.areEqual(other.typeAttr, typeAttr);
    }

    @Override
    public final int hashCode() {
        int hash = typeParameter.hashCode();
        // hash * 31 + hash equals hash * 32; for example, parameter hash 2 and attribute hash 5
        // give 64 + 5 = 69.
        int i = hash * 31 + hash;
        return typeAttr.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "DataToEraseUpperBound(typeParameter=" +
                (Object) typeParameter + ", typeAttr=" + typeAttr + ")";
    }
}
