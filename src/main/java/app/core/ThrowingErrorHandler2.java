/*
 * Singleton PairHandler whose handle always throws a ClassCastException built from its first
 * argument; loading the class registers a ChainTarget chain using ArrayIndexer(1).
 */
package app.core;

public final class ThrowingErrorHandler2 implements PairHandler {
    public static final app.core.ThrowingErrorHandler2 INSTANCE;

    static {
        INSTANCE = new ThrowingErrorHandler2();
        Object chain = Chain2.of(
                ChainTarget.class,
                new ArrayIndexer(1));
        Chain2.register(chain);
    }

    @Override
    public final void handle(Object array, Object index) {
        throw ExceptionFactory.newClassCastException(array);
    }
}
