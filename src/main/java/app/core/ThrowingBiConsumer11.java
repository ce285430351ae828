package app.core;

/**
 * Every accept call throws. The static block builds the chain once, when the class is first
 * initialized.
 */
public final class ThrowingBiConsumer11 implements BiConsumer {
    public static final ThrowingBiConsumer11 INSTANCE = new ThrowingBiConsumer11();

    // BiConsumer impl.
    @Override
    public final void accept(final Object chain, final Object other) {
        // Always throws, using the first argument. The second argument is never read.
        throw Util.newClassCastException(chain);
    }

    static {
        final Class<ChainTarget> c0 = ChainTarget.class;
        final Class<ChainTarget> c1 = ChainTarget.class;
        final Class<ChainTarget> c2 = ChainTarget.class;
        final Class<ChainTarget> c3 = ChainTarget.class;
        Chain2.build(Chain2.bind(ChainTarget.class, Chain2.step(Chain2.bind(c3, Chain2.step(Chain2.bind(c2, Chain2.step(Chain2.bind(c1, Chain2.step(Chain2.bind(c0, new ArrayIndexer(1)), 2)), 3)), 4)), 5)));
    }
}
