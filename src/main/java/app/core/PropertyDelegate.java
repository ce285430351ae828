/*
 * Wraps a property descriptor. When invoked with a value, it resolves the property's lazily
 * created delegate, casts it to PropertyDelegate and passes the value to setValue, then returns
 * the unit singleton. getProperty and getMetadata both return the same descriptor.
 */
package app.core;

public final class PropertyDelegate extends PropertyReferenceBase implements Transform2 {
    public final PropertyDescriptorImpl property;

    public PropertyDelegate(final PropertyDescriptorImpl property) {
        super();
        Preconditions2.checkNotNullParameter(property, "property");
        this.property = property;
    }

    @Override
    public final ReflectionOwner getProperty() {
        return this.property;
    }

    @Override
    public final Object invoke(Object obj) {
        final Object delegate = ((Lazy) this.property.lazyFactoryField).getValue();
        ((PropertyDelegate) delegate).setValue(obj);
        return UnitSingleton.INSTANCE;
    }

    @Override
    public final CallableImpl getMetadata() {
        return this.property;
    }
}
