package app.core;

/**
 * PairConsumer whose accept never returns normally; every call is reported as a type mismatch.
 */
public final class UnsupportedCallHandler implements PairConsumer {

    public static final UnsupportedCallHandler INSTANCE;

    static {
        // INSTANCE is assigned before the Chain2 calls, so any code they reach already sees it.
        UnsupportedCallHandler handler = new UnsupportedCallHandler();
        INSTANCE = handler;

        // Nests ChainTarget bindings at indices 2, 3 and 4 around a Counter(1); the value returned
        // by complete is discarded.
        Chain2
                .complete(
                        Chain2.bindClass(
                                ChainTarget.class,
                                Chain2.withIndex(
                                        Chain2.bindClass(
                                                ChainTarget.class,
                                                Chain2.withIndex(
                                                        Chain2.bindClass(
                                                                ChainTarget.class,
                                                                Chain2.withIndex(
                                                                        Chain2.bindClass(
                                                                                ChainTarget.class,
                                                                                new Counter(1)
                                                                        ),
                                                                        2
                                                                )
                                                        ),
                                                        3
                                                )
                                        ),
                                        4
                                )
                        )
                );
    }

    @Override
    public void accept(final Object value, final Object marker) {
        // The exception is built from value alone; marker is ignored.
        throw ExceptionFactory.newClassCastException(value);
    }
}
