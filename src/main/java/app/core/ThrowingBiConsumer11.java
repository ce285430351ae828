/*
 * A BiConsumer whose accept always throws the exception built from its first argument. Loading the
 * class builds a five-level nested chain starting from ArrayIndexer(1).
 */
package app.core;

public final class ThrowingBiConsumer11 implements BiConsumer {
    public static final ThrowingBiConsumer11 INSTANCE = new ThrowingBiConsumer11();

    // BiConsumer impl.
    @Override
    public final void accept(final Object chain, final Object other) {
        throw Util.newClassCastException(chain);
    }

    static {
        // Binds ChainTarget five times, wrapping with steps 2 through 5 outward.
        Chain2.build(Chain2.bind(ChainTarget.class, Chain2.step(Chain2.bind(ChainTarget.class, Chain2.step(Chain2.bind(ChainTarget.class, Chain2.step(Chain2.bind(ChainTarget.class, Chain2.step(Chain2.bind(ChainTarget.class, new ArrayIndexer(1)), 2)), 3)), 4)), 5)));
    }
}
