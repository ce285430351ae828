/*
 * A Consumer whose accept always throws the ClassCastException that ExceptionFactory builds for
 * the first argument. The single INSTANCE is shared, and loading the class registers a chain of
 * three Marker11 bindings with ClassRegistry2.
 */
package app.core;

public final class ThrowingBiConsumer2
        implements Consumer {

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }

    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        ClassRegistry2.register(ClassRegistry2.bind(Marker11.class, ClassRegistry2.chain(ClassRegistry2.bind(Marker11.class, ClassRegistry2.chain(ClassRegistry2.bind(Marker11.class, new ClassTransformer(1)), 2)), 3)));
    }
}
