/*
 * Value holder tied to a lazy property descriptor; both getProperty and getDescriptor return that
 * descriptor.
 */
package app.core;

public final class PropertyDelegate2 extends PropertyBase implements ValueHolder {
    public final LazyPropertyDescriptor property;

    public PropertyDelegate2(LazyPropertyDescriptor property) {
        Preconditions2.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final ReflectionOwner getProperty() {
        return this.property;
    }

    @Override
    public final Object resolve() {
        // Forces the Lazy on first use, expects its value to be a PropertyDelegate2, and returns
        // that object's delegate value.
        return ((PropertyDelegate2) ((Lazy) this.property.lazyDelegate).getValue()).getDelegateValue();
    }

    @Override
    public final CallableImpl getDescriptor() {
        return this.property;
    }
}
