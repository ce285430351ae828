/*
 * Serializable WildcardType holding exactly one upper bound and at most one lower bound, both
 * canonicalized; a lower bound forces the upper bound to Object. equals defers to
 * Encoder.typesEqual.
 */
package app.core;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {

    public final Type lowerBound;
    public final Type upperBound;

    /**
     * typeArr supplies the upper bound and typeArr2 the lower bound.
     */
    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        boolean z = true;
        // Both bound arrays are checked before anything is stored.
        TextKt.require(typeArr2.length <= 1);
        TextKt.require(typeArr.length == 1);
        if (typeArr2.length == 1) {
            Objects.requireNonNull(typeArr2[0]);
            Encoder.checkNotPrimitive(typeArr2[0]);
            // A lower bound is only allowed with Object as the upper bound
            if (typeArr[0] != Object.class) {
                z = false;
            }
            TextKt.require(z);
            lowerBound = Encoder.canonicalize(typeArr2[0]);
            upperBound = Object.class;
            return;
        }
        // With no lower bound this is ? extends the given type, or plain ? when that type is
        // Object.
        Objects.requireNonNull(typeArr[0]);
        Encoder.checkNotPrimitive(typeArr[0]);
        lowerBound = null;
        upperBound = Encoder.canonicalize(typeArr[0]);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && Encoder.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        // With no lower bound the shared empty array is returned; otherwise each call builds a new
        // one.
        return Encoder.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{upperBound};
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Type type = lowerBound;
        if (type != null) {
            hashCode = type.hashCode() + 31;
        } else {
            hashCode = 1;
        }
        // Equals Arrays.hashCode of the lower-bounds array XOR Arrays.hashCode of the upper-bounds
        // array, because an empty array hashes to 1 and a one-element array to 31 plus its
        // element's hash.
        return (upperBound.hashCode() + 31) ^ hashCode;
    }

    @Override
    public final String toString() {
        Type type = lowerBound;
        if (type != null) {
            return "? super " + Encoder.typeToString(type);
        }
        Type type2 = upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + Encoder.typeToString(type2);
    }
}
