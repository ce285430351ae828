/*
 * Singleton PairHandler that always throws a ClassCastException built from its message; loading
 * the class registers a ChainTarget chain around an ArrayIndexer(1) chain repeated twice.
 */
package app.core;

public final class ValidatingErrorHandler implements PairHandler {
    public static final app.core.ValidatingErrorHandler INSTANCE = new app.core.ValidatingErrorHandler();

    static {
        Class<ChainTarget> whichAnnotated = ChainTarget.class;
        Chain2.register(Chain2.of(ChainTarget.class, Chain2.repeat(Chain2.of(whichAnnotated, new ArrayIndexer(1)), 2)));
    }

    @Override
    public final void handle(Object message, Object cause) {
        throw ExceptionFactory.newClassCastException(message);
    }
}
