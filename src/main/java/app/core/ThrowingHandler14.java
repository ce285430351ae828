/*
 * Singleton two-argument consumer whose accept always throws what ExceptionFactory.create builds
 * from the first argument; the second argument is never read. Class loading builds one five-link
 * Chain2 over ChainTarget, with levels 2 through 5.
 */
package app.core;

public final class ThrowingHandler14 implements BiConsumer {
    public static final ThrowingHandler14 INSTANCE = new ThrowingHandler14();

    static {
        Class<ChainTarget> type1 = ChainTarget.class;
        Class<ChainTarget> type2 = ChainTarget.class;
        Class<ChainTarget> type3 = ChainTarget.class;
        Class<ChainTarget> type4 = ChainTarget.class;
        Chain2.finish(Chain2.link(ChainTarget.class,
                Chain2.withLevel(Chain2.link(type4,
                Chain2.withLevel(Chain2.link(type3, Chain2.withLevel(Chain2.link(type2, Chain2.withLevel(Chain2.link(type1, new ChainSeed(1)), 2)), 3)),
                4)), 5)));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw app.core.ExceptionFactory.create(t);
    }
}
