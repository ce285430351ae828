/*
 * Serializable ParameterizedType storing canonicalized owner, raw and argument types. equals
 * defers to Encoder.typesEqual, so it compares against any ParameterizedType, and hashCode and
 * toString are built from the same three parts.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * owner is the owner type, raw the raw type, arguments the type arguments.
     */
    public ParameterizedTypeImpl(Type owner, Type raw, Type... arguments) {
        // The raw type must be non-null, a Class raw type may need an owner, and then every
        // argument must be non-null and non-primitive.
        boolean isInner;
        Objects.requireNonNull(raw);
        boolean ownerGiven = false;
        // Only Class raw types get the owner check. A top-level or static nested class passes with
        // a null owner, while a non-static member class with a null owner makes require receive
        // false.
        if (raw instanceof Class) {
            Class rawClass = (Class) raw;
            if (Modifier.isStatic(rawClass.getModifiers()) || rawClass.getEnclosingClass() == null) {
                isInner = false;
            } else {
                isInner = true;
            }
            // A non-static inner class needs an owner type
            ownerGiven = (!isInner || owner != null) ? true : ownerGiven;
            TextKt.require(ownerGiven);
        }
        ownerType = owner == null ? null : Encoder.canonicalize(owner);
        rawType = Encoder.canonicalize(raw);
        // The varargs array is cloned, so later writes to the caller's array do not reach this
        // object; canonicalization then replaces the entries inside the copy.
        Type[] copies = arguments.clone();
        typeArguments = copies;
        int length = copies.length;
        for (int i = 0; i < length; i++) {
            Objects.requireNonNull(typeArguments[i]);
            Encoder.checkNotPrimitive(typeArguments[i]);
            Type[] stored = typeArguments;
            stored[i] = Encoder.canonicalize(stored[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && Encoder.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot change the stored arguments.
        return typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final int hashCode() {
        int ownerHash;
        // XOR of the arguments' array hash, the raw hash and the owner hash, with a null owner
        // contributing 0.
        int hashCode = Arrays.hashCode(typeArguments) ^ rawType.hashCode();
        Type type = ownerType;
        if (type != null) {
            ownerHash = type.hashCode();
        } else {
            ownerHash = 0;
        }
        return hashCode ^ ownerHash;
    }

    @Override
    public final String toString() {
        Type[] arguments = typeArguments;
        int length = arguments.length;
        Type raw = rawType;
        if (length == 0) {
            return Encoder.typeToString(raw);
        }
        // Capacity assumes about 30 characters per type. With typeToString renderings Map, String
        // and Integer, the result is Map<String, Integer>.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(Encoder.typeToString(raw));
        sb.append("<");
        sb.append(Encoder.typeToString(arguments[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(Encoder.typeToString(arguments[i]));
        }
        return sb.append(">").toString();
    }
}
