/*
 * Recursively replaces a type with what it stands for. A type parameter becomes its expanded upper
 * bound, an inline class becomes its expanded underlying type, and any other type is returned
 * unchanged; nullability is adjusted at each step. visitedTypeParameters collects every
 * constructor met so far, so a cycle returns null instead of recursing forever, and any null
 * result propagates up.
 */
package app.core;

import java.util.HashSet;

public abstract class TypeExpander {
    public static final Marker18 expandType(Marker18 type, HashSet visitedTypeParameters) {
        TypeBridge bridge = TypeBridge.PRIMARY_7;
        MemberContainer constructor = bridge.getRecord(type);
        // If a bound leads back to a constructor already in the set, this call returns null.
        if (!visitedTypeParameters.add(constructor)) {
            return null;
        }
        TypeParameterDescriptor typeParameterDescriptor = TypeChecks.getTypeParameter(constructor);
        if (typeParameterDescriptor != null) {
            TypeDescriptor bound = TypeUnwrapper.getUpperBound(typeParameterDescriptor);
            Marker18 expandedUpperBound = expandType(bound, visitedTypeParameters);
            if (expandedUpperBound == null) {
                return null;
            }
            // Records whether the bound itself is an inline class or a primitive flexible type.
            boolean boundIsMarkedNullable = TypeChecks.isInlineClass(bridge.getRecord(bound))
                    || (bound instanceof FlexibleType2 && TypeChecks.isPrimitive((FlexibleType2) bound));
            // A nullable type whose bound is inline or primitive and whose expansion is primitive
            // yields the simplified bound, not the expansion.
            if ((expandedUpperBound instanceof FlexibleType2) && TypeChecks.isPrimitive((FlexibleType2) expandedUpperBound) && TypeChecks.isNullable(type) && boundIsMarkedNullable) {
                return bridge.simplifyOrSelf(bound);
            }
            // A non-nullable expansion of a type marked nullable is passed through simplifyOrSelf.
            if ((!TypeChecks.isNullable(expandedUpperBound)) && (type instanceof FlexibleType2) && TypeChecks.isMarkedNullable((FlexibleType2) type)) {
                return bridge.simplifyOrSelf(expandedUpperBound);
            }
            return expandedUpperBound;
        }
        if (!TypeChecks.isInlineClass(constructor)) {
            return type;
        }
        NullChecks.checkParameterNotNull(type, "$receiver");
        // Inline class types must be TypeDescriptor instances; anything else raises
        // IllegalArgumentException naming the value and its class.
        if (!(type instanceof TypeDescriptor)) {
            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                    .append(type).append(", ");
            Class typeClass = type.getClass();
            String message = ClassNameFormatter.appendClassName(ReflectionAccess.FACTORY, typeClass, builder);
            throw new IllegalArgumentException(message.toString());
        }
        KotlinTypeBase underlyingType = TypeUtilsKt2.getUnderlyingType((TypeDescriptor) type);
        if (underlyingType == null) {
            return null;
        }
        Marker18 expandedUnderlyingType = expandType(underlyingType, visitedTypeParameters);
        if (expandedUnderlyingType == null) {
            return null;
        }
        // A non-nullable inline type returns its expansion. A nullable one keeps the original type
        // when the expansion is already nullable or primitive flexible, and otherwise uses
        // simplifyOrSelf of the expansion.
        if (!TypeChecks.isNullable(type)) {
            return expandedUnderlyingType;
        }
        return ((TypeChecks.isNullable(expandedUnderlyingType)) || ((expandedUnderlyingType instanceof FlexibleType2) && TypeChecks.isPrimitive((FlexibleType2) expandedUnderlyingType))) ? type : bridge.simplifyOrSelf(expandedUnderlyingType);
    }
}
