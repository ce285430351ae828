/*
 * Represents a wildcard type with exactly one upper bound and at most one lower bound, checked
 * once in the constructor. Equality is delegated to Encoder.typesEqual, so it can compare equal to
 * other WildcardType implementations, and hashCode and toString read the same two fields.
 */
package app.core;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl2 implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl2(Type[] extendsBounds, Type[] supersBound) {
        // Requires exactly one extends bound and at most one super bound: ([Number], []) gives ?
        // extends Number, ([Object], [Integer]) gives ? super Integer, and ([Number], [Integer])
        // throws.
        if (supersBound.length > 1) {
            throw new IllegalArgumentException();
        } else if (extendsBounds.length != 1) {
            throw new IllegalArgumentException();
        } else if (supersBound.length == 1) {
            // Calling getClass makes a null bound fail with NullPointerException before it is
            // stored.
            supersBound[0].getClass();
            Encoder.checkNotPrimitive(supersBound[0]);
            if (extendsBounds[0] == Object.class) {
                this.lowerBound = supersBound[0];
                this.upperBound = Object.class;
                return;
            }
            throw new IllegalArgumentException();
        } else {
            extendsBounds[0].getClass();
            Encoder.checkNotPrimitive(extendsBounds[0]);
            this.lowerBound = null;
            this.upperBound = extendsBounds[0];
        }
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof WildcardType) && Encoder.typesEqual(this, (WildcardType) o);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // No lower bound yields the shared empty type array.
        return type != null ? new Type[]{type} : Encoder.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        // The result equals Arrays.hashCode of the upper-bounds array XOR Arrays.hashCode of the
        // lower-bounds array, since a one-element array hashes to 31 + h and an empty one to 1.
        int i = 1;
        int i2 = this.upperBound.hashCode() + 31;
        Type type = this.lowerBound;
        if (type != null) {
            i = 31 + type.hashCode();
        }
        return i ^ i2;
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + Encoder.typeToString(type);
        }
        Type type2 = this.upperBound;
        // An Object upper bound with no lower bound prints as a bare question mark.
        return type2 == Object.class ? "?" : "? extends " + Encoder.typeToString(type2);
    }
}
