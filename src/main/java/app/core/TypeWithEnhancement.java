package app.core;

/**
 * Kotlin reflection's types with an enhancement (TypeWithEnhancement): the enhancement of a type,
 * and a type wrapped with the enhancement of another. Moved here unchanged from TypeUtilsKt, whose
 * array iterator the start path uses; nothing in the build calls these, and the Kotlin-reflection
 * copy they belong to is far from whole, so this class stays out of the build.
 */
public abstract class TypeWithEnhancement {
    /**
     * Returns the delegate type only for an EnhancedTypeMarker, otherwise null.
     */
    public static final TypeDescriptor getDelegate(TypeDescriptor typeDescriptor) {
        Preconditions2.checkNotNullParameter(typeDescriptor, "<this>");
        if (typeDescriptor instanceof EnhancedTypeMarker) {
            return ((EnhancedTypeMarker) typeDescriptor).getEnhancement();
        }
        return null;
    }

    public static final KotlinTypeBase withOrigin(KotlinTypeBase kotlinTypeBase, TypeDescriptor typeDescriptor) {
        Preconditions2.checkNotNullParameter(kotlinTypeBase, "<this>");
        Preconditions2.checkNotNullParameter(typeDescriptor, "origin");
        // An origin that is not an EnhancedTypeMarker yields null, and replaceOrigin then returns
        // the type unchanged.
        return replaceOrigin(kotlinTypeBase, getDelegate(typeDescriptor));
    }

    /**
     * Nested enhanced types are unwrapped first so wrappers never stack. A null origin, or one
     * equal to the base, returns the base. Any other kind of type throws CodedException(9).
     */
    public static final KotlinTypeBase replaceOrigin(KotlinTypeBase kotlinTypeBase, TypeDescriptor typeDescriptor) {
        Preconditions2.checkNotNullParameter(kotlinTypeBase, "<this>");
        if (kotlinTypeBase instanceof EnhancedTypeMarker) {
            return replaceOrigin(((EnhancedTypeMarker) kotlinTypeBase).getDelegate2(), typeDescriptor);
        }
        if (typeDescriptor == null || typeDescriptor.equals(kotlinTypeBase)) {
            return kotlinTypeBase;
        }
        if (kotlinTypeBase instanceof TypeWithArguments) {
            return new EnhancedArgumentsType((TypeWithArguments) kotlinTypeBase, typeDescriptor);
        }
        if (kotlinTypeBase instanceof FlexibleTypeBase) {
            return new EnhancedSimpleType((FlexibleTypeBase) kotlinTypeBase, typeDescriptor);
        }
        throw new CodedException(9);
    }
}
