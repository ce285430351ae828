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
     * type is the owner, type2 the raw type, typeArr the type arguments.
     */
    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        boolean z;
        Objects.requireNonNull(type2);
        boolean z2 = type2 instanceof Class;
        boolean z3 = false;
        if (z2) {
            Class cls = (Class) type2;
            // A class counts as inner only when it is non-static and has an enclosing class.
            if (Modifier.isStatic(cls.getModifiers()) || cls.getEnclosingClass() == null) {
                z = false;
            } else {
                z = true;
            }
            // A non-static inner class needs an owner type
            z3 = (!z || type != null) ? true : z3;
            // Fails when an inner class is given with a null owner type.
            TextKt.require(z3);
        }
        // The owner may stay null, as for a top-level class.
        ownerType = type == null ? null : Encoder.canonicalize(type);
        rawType = Encoder.canonicalize(type2);
        // Cloned so later writes to the caller's array cannot change this type.
        Type[] typeArr2 = typeArr.clone();
        typeArguments = typeArr2;
        int length = typeArr2.length;
        // Each argument must be non-null and not primitive, and is stored canonicalized.
        for (int i = 0; i < length; i++) {
            Objects.requireNonNull(typeArguments[i]);
            Encoder.checkNotPrimitive(typeArguments[i]);
            Type[] typeArr3 = typeArguments;
            typeArr3[i] = Encoder.canonicalize(typeArr3[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && Encoder.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a copy so callers cannot alter the stored arguments.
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
        int i;
        // XOR of argument, raw and owner hashes; a null owner contributes 0.
        int hashCode = Arrays.hashCode(typeArguments) ^ rawType.hashCode();
        Type type = ownerType;
        if (type != null) {
            i = type.hashCode();
        } else {
            i = 0;
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        Type[] typeArr = typeArguments;
        int length = typeArr.length;
        Type type = rawType;
        // With no arguments only the raw type is printed, without angle brackets.
        if (length == 0) {
            return Encoder.typeToString(type);
        }
        // Reserves 30 characters per type, so two arguments reserve 90.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(Encoder.typeToString(type));
        sb.append("<");
        sb.append(Encoder.typeToString(typeArr[0]));
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(Encoder.typeToString(typeArr[i]));
        }
        return sb.append(">").toString();
    }
}
