/*
 * BiConsumer whose accept always throws the exception built from its first argument. Loading the
 * class runs a five-level Chain2 build over ChainTarget, which starts from ArrayIndexer(1) and
 * adds steps 2 to 5.
 */
package app.core;

public final class ThrowingChainHandler implements BiConsumer {
    public static final ThrowingChainHandler INSTANCE = new ThrowingChainHandler();

    static {
        Chain2.finish(Chain2.start(ChainTarget.class,
                Chain2.step(Chain2.start(ChainTarget.class,
                Chain2.step(Chain2.start(ChainTarget.class,
                Chain2.step(Chain2.start(ChainTarget.class,
                Chain2.step(Chain2.start(ChainTarget.class, new ArrayIndexer(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object o, Object j) {
        throw ExceptionFactory.newClassCastException(o);
    }
}
