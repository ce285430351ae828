/*
 * Placeholder annotation descriptor that matters only by being present. Every data accessor throws
 * IllegalStateException except getEnhancedType and toString. getEnhancedType reports the class id
 * of the containing class.
 */
package app.core;

import java.util.Map;

public final class EnhancedTypeDescriptor implements TypeArgument {

    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final Builtins getReturnType() {
        throw new IllegalStateException("No methods should be called on this " +
                "descriptor. Only its presence matters");
    }

    @Override
    public final TypeDescriptor getDefaultValue() {
        throw new IllegalStateException("No methods should be called on this " +
                "descriptor. Only its presence matters");
    }

    @Override
    public final FqName getEnhancedType() {
        ClassDescriptor ownerClass = DescriptorUtils.getContainingClass(this);
        if (ownerClass != null) {
            // An error class is treated like a missing owner, so the method yields null in both
            // cases.
            ClassDescriptor postConstructCallbacks = ErrorTypes.isError(ownerClass) ? null : ownerClass;
            if (postConstructCallbacks != null) {
                return DescriptorUtils.getClassIdOf(postConstructCallbacks);
            }
        }

        return null;
    }

    @Override
    public final Map getTypeArguments() {
        throw new IllegalStateException("No methods should be called on this " +
                "descriptor. Only its presence matters");
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
