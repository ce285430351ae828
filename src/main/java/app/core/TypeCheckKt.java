/*
 * Tells whether a type descriptor's key is a ClassDescriptor, either directly or as the delegate
 * of a FlexibleTypeBase, after Preconditions2 checks the descriptor.
 */
package app.core;

public abstract class TypeCheckKt {
    public static final boolean isSimpleType(TypeDescriptor typeDescriptor) {
        Preconditions2.requireNotNull(typeDescriptor, "<this>");
        KotlinTypeBase key = typeDescriptor.getKey();
        return (key instanceof ClassDescriptor) || ((key instanceof FlexibleTypeBase) && (((FlexibleTypeBase) key).getDelegate() instanceof ClassDescriptor));
    }
}
