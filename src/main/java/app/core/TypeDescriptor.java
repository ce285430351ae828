/*
 * Supplies shared equality and hashing for type descriptors whose parts come from subclasses. Two
 * descriptors are equal when they have the same nullability and their keys are equal under
 * TypeBridge.PRIMARY_7. The hash combines type arguments, supertype info and nullability and is
 * cached in hashCached after the first call.
 */
package app.core;

import java.util.List;

public abstract class TypeDescriptor implements ValueProvider6, FlexibleType {
    public int hashCached;

    @Override
    public final boolean equals(Object ob) {
        // Identity is an immediate match; otherwise the other object must be a TypeDescriptor with
        // matching nullability and equal keys.
        if (this != ob) {
            if (!(ob instanceof TypeDescriptor) || isNullable() != ((TypeDescriptor) ob).isNullable()) {
                return false;
            }
            if (!TlsVersions.areSubtypesEqual(TypeBridge.PRIMARY_7, getKey(), ((TypeDescriptor) ob).getKey())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Annotations getData() {
        return DescriptorConverters.toAttributes(getDescriptor());
    }

    public abstract AttributeSet2 getDescriptor();

    public abstract List getTypeArguments();

    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCached;
        // Zero marks an uncomputed hash, so a descriptor whose real hash is 0 recomputes it on
        // every call.
        if (i != 0) {
            return i;
        }
        if (TypeCheckKt.isSimpleType(this)) {
            // With argument hash 5, supertype hash 2 and nullable true: (5 + 2 * 31) * 31 + 1 = 67
            // * 31 + 1 = 2078.
            hashCode = (isNullable() ? 1 : 0) + ((getTypeArguments().hashCode() + (getSupertypeInfo().hashCode() * 31)) * 31);
        } else {
            hashCode = (isNullable() ? 1 : 0) + ((getTypeArguments().hashCode() + (getSupertypeInfo().hashCode() * 31)) * 31);
        }
        this.hashCached = hashCode;
        return hashCode;
    }

    public abstract Annotations3 getOwner();

    public abstract MemberContainer getSupertypeInfo();

    public abstract boolean isNullable();

    public abstract TypeDescriptor withNullability(KotlinTypeRefiner typeRefiner);

    public abstract KotlinTypeBase getKey();
}
