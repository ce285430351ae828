/*
 * Base type that wraps a delegate ResourceBridge. A change of attributes wraps this in
 * TypeWithAttributes, and a change of nullability goes through the delegate.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingType extends TypeBase {
    public final ResourceBridge delegate;

    public DelegatingType(ResourceBridge resourceBridge) {
        this.delegate = resourceBridge;
    }

    @Override
    public final ResourceBridge substituteType(TypeConstructor newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return newAttributes != getDescriptor() ? new TypeWithAttributes(this, newAttributes) : this;
    }

    @Override
    public final ResourceBridge getDelegate() {
        return this.delegate;
    }

    @Override
    public final ResourceBridge makeNullableType(boolean newNullability) {
        // When the nullability differs, the delegate builds the new variant and this type's
        // descriptor is then put back on it.
        return newNullability == isNullable() ? this : this.delegate.makeNullableType(newNullability).substituteType(getDescriptor());
    }
}
