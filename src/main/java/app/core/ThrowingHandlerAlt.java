/*
 * Singleton two-argument consumer: accept throws what ExceptionFactory.create builds from t and
 * ignores u. Class loading builds a three-link Chain2 over ChainTarget.
 */
package app.core;

public final class ThrowingHandlerAlt implements BiConsumer {
    public static final ThrowingHandlerAlt INSTANCE = new ThrowingHandlerAlt();

    static {
        Class<ChainTarget> type1 = ChainTarget.class;
        Class<ChainTarget> type2 = ChainTarget.class;
        Chain2.finish(Chain2.link(ChainTarget.class, Chain2.withLevel(Chain2.link(type2, Chain2.withLevel(Chain2.link(type1, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw app.core.ExceptionFactory.create(t);
    }
}
