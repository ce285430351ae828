/*
 * Represents a generic type built from a raw type, its type arguments and an optional owner,
 * validated once in the constructor and never changed. Arrays are copied in and out. Equality,
 * hashing and text form are derived from the three fields through Encoder helpers.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * Immutable ParameterizedType; equality goes through Encoder.typesEqual, so it can equal any
 * other ParameterizedType.
 */
public final class ParameterizedTypeImpl2 implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl2(Type ownerType, Type rawType, Type... typeArguments) {
        // An owner type must be given exactly when the raw type is a nested class.
        if (rawType instanceof Class<?> &&
            (ownerType == null) != (((Class<?>) rawType).getEnclosingClass() == null)) {
            // For example, a nested type such as Map.Entry given a null owner fails here, as does
            // a top-level class given an owner; raw types that are not a Class skip this check.
            throw new IllegalArgumentException();
        }

        // Each type argument must be non-null and pass Encoder.checkNotPrimitive before any
        // field is set.
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            Encoder.checkNotPrimitive(typeArgument);
        }

        this.ownerType = ownerType;
        this.rawType = rawType;
        // The argument array is copied so later writes by the caller cannot change this type.
        this.typeArguments = typeArguments.clone();
    }

    @Override public final boolean equals(Object other) {
        return other instanceof ParameterizedType && Encoder.typesEqual(this, (ParameterizedType) other);
    }

    @Override public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot alter the stored arguments.
        return typeArguments.clone();
    }

    @Override public final Type getOwnerType() {
        return ownerType;
    }

    @Override public final Type getRawType() {
        return rawType;
    }

    @Override public final int hashCode() {
        // XORs the argument array hash, the raw type hash and the owner hash, using 0 when there
        // is no owner.
        return (Arrays.hashCode(typeArguments) ^ rawType.hashCode()) ^ (ownerType != null
                ? ownerType.hashCode()
                : 0);
    }

    @Override public final String toString() {
        if (typeArguments.length == 0) return Encoder.typeToString(rawType);
        // Reserves about 30 characters per raw type and argument, so two arguments give 90; the
        // output reads like Raw<A, B>.
        StringBuilder stringBuilder = new StringBuilder((1 + typeArguments.length) * 30);
        stringBuilder.append(Encoder.typeToString(rawType));
        stringBuilder.append("<").append(Encoder.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(Encoder.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
