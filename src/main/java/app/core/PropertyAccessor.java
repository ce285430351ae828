/*
 * Accessor bound to one property; both getters return that property, and invoke forwards to the
 * accessor held in the property's lazy value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyAccessor extends PropertyBase implements Accessor {
    public final MemberImpl property;

    public PropertyAccessor(MemberImpl property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final ReflectionOwner getDescriptor() {
        return this.property;
    }

    @Override
    public final CallableImpl getProperty() {
        return this.property;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lazy value must be a PropertyAccessor, or the cast throws; its callDelegate receives
        // both arguments unchanged.
        return ((PropertyAccessor) ((Lazy) this.property.lazyImpl).getValue()).callDelegate(obj, obj2);
    }
}
