/*
 * A singleton BiConsumer whose accept never returns normally, because it throws what
 * ExceptionFactory.newClassCastException builds from the first argument. Loading the class also
 * registers a Chain2 binding for ChainTarget.
 */
package app.core;

public final class ThrowingConsumer12
implements BiConsumer {
    public static final ThrowingConsumer12 INSTANCE;

    static {
        ThrowingConsumer12 throwingConsumer12 = new ThrowingConsumer12();
        INSTANCE = throwingConsumer12;
        Class<ChainTarget> targetClass = ChainTarget.class;
        Chain2.register(Chain2.bind(ChainTarget.class, Chain2.limit(Chain2.bind(targetClass, new ArrayIndexer(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.newClassCastException(first);
    }
}
