/*
 * Serializable GenericArrayType holding one canonicalized component type; equals defers to
 * Encoder.typesEqual, so it can match any GenericArrayType implementation.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {

    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        // A null component is rejected before canonicalization.
        Objects.requireNonNull(type);
        componentType = Encoder.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && Encoder.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public final int hashCode() {
        // The hash depends only on the component type.
        return componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Appends [] to Encoder's rendering of the component type.
        return Encoder.typeToString(componentType) + "[]";
    }
}
