/*
 * Shared consumer whose accept always throws the ClassCastException built from its first argument;
 * loading the class also registers a Chain2 chain for Marker11.
 */
package app.core;

public final class ThrowingConsumer7 implements Consumer {
    public static final ThrowingConsumer7 INSTANCE = new ThrowingConsumer7();

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.newClassCastException(first);
    }

    static {
        Class<Marker11> type = Marker11.class;
        Chain2.register(Chain2.chain(Marker11.class, Chain2.with(Chain2.chain(type, new ClassTransformer(1)), 2)));
    }
}
