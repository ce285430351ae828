package app.core;

/**
 * The annotation found on an enhanced type (see Qualifier). Only its presence matters: asking it
 * for its type or name is an error.
 */
public final class EnhancedTypeAnnotationDescriptor implements ModuleValue {
    public static final EnhancedTypeAnnotationDescriptor INSTANCE = new EnhancedTypeAnnotationDescriptor();

    private EnhancedTypeAnnotationDescriptor() {
    }

    @Override
    public final FqName getFqName() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final ClassicType getType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
