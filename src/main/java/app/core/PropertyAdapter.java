/*
 * Wraps a LazyProperty and forwards each read to it: the property serves as both holder and
 * getter, and getValue returns property.get for the given receiver.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyAdapter extends PropertyBase implements CombinedEventSource {
    public final LazyProperty property;

    public PropertyAdapter(LazyProperty property) {
        super();
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final ReflectionOwner getHolder() {
        return this.property;
    }

    @Override
    public final Object getValue(Object receiver) {
        return this.property.get(receiver);
    }

    @Override
    public final CallableImpl getGetter() {
        return this.property;
    }
}
