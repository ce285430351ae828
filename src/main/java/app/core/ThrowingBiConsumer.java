/*
 * Shared consumer whose accept always throws a ClassCastException built from its first argument.
 * Loading the class also registers Marker11 with ClassRegistry2.
 */
package app.core;

public final class ThrowingBiConsumer implements Consumer {
    public static final ThrowingBiConsumer INSTANCE;

    static {
        ThrowingBiConsumer throwingBiConsumer = new ThrowingBiConsumer();
        INSTANCE = throwingBiConsumer;
        // Runs once, when the class is first initialised.
        ClassRegistry2.register(ClassRegistry2.create(Marker11.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
