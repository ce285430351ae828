/*
 * A BiConsumer whose accept always throws the exception built from its first argument. Loading the
 * class builds a two-level chain.
 */
package app.core;

public final class ThrowingConsumer16 implements BiConsumer {
    public static final ThrowingConsumer16 INSTANCE = new ThrowingConsumer16();

    // BiConsumer impl.
    @Override
    public final void accept(final Object chain, final Object other) {
        throw Util.newClassCastException(chain);
    }

    static {
        final Class<ChainTarget> c0 = ChainTarget.class;
        // Binds ArrayIndexer(1), wraps it in step 2, then binds ChainTarget again.
        Chain2.build(Chain2.bind(ChainTarget.class, Chain2.step(Chain2.bind(c0, new ArrayIndexer(1)), 2)));
    }
}
