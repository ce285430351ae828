/*
 * BiConsumer whose accept always throws the exception built from its first argument. Loading the
 * class runs a single-step Chain2 build.
 */
package app.core;

public final class ThrowingHandler3 implements BiConsumer {
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        Chain2.finish(Chain2.start(ChainTarget.class, Chain2.step(Chain2.start(ChainTarget.class, new ArrayIndexer(1)), 2)));
    }

    @Override // app.core.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
