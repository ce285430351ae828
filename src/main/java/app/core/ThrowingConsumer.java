/*
 * Loading the class registers a RegisteredType binding with TypeRegistry; the shared INSTANCE's
 * accept throws a ClassCastException built from the key and ignores the value.
 */
package app.core;

public final class ThrowingConsumer implements PairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        TypeRegistry.register(TypeRegistry.bind(RegisteredType.class, TypeRegistry.withMode(TypeRegistry.bind(type, new BindingFactory(1)), 2)));
    }

    @Override
    public final void accept(Object key, Object value) {
        throw ViewConversions.newClassCastException(key);
    }

}
