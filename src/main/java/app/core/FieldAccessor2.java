/*
 * Reads a property by calling its getter with the target object as the only argument. The
 * constructor passes flag 0 to the superclass for ConfigSource owners and 1 otherwise.
 */
package app.core;

public final class FieldAccessor2 extends FieldDescriptor2 {
    public FieldAccessor2(KotlinClass owner, String name, String descriptor) {
        super(NoOpSerializable.INSTANCE, ((ClassOwner) owner).getOwnerClass(), name, descriptor, !(owner instanceof ConfigSource) ? 1 : 0);
    }

    @Override
    public final Object get(Object obj) {
        CombinedEventSource getter = getGetter();
        Object[] args = {obj};
        return ((CallableDescriptor) getter).invoke3(args);
    }
}
