/*
 * Shared ObjectEncoder whose encode always throws a ClassCastException built from the first
 * argument. The static block runs a Chain2 setup once, when the class loads.
 */
package app.core;

import app.core.ObjectEncoder;

public final class ThrowingConsumer14 implements ObjectEncoder {
    public static final ThrowingConsumer14 INSTANCE = new ThrowingConsumer14();

    static {
        Chain2.finish(Chain2.bind(ChainTarget.class, Chain2.withCount(Chain2.bind(ChainTarget.class, new ArrayIndexer(1)), 2)));
    }

    @Override
    public final void encode(Object first, Object second) {
        throw ExceptionFactory.newClassCastException(first);
    }
}
