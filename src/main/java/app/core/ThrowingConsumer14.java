package app.core;

import app.core.j62;

/**
 * Stateless, so the shared INSTANCE serves every caller. Its two-argument method always throws a
 * ClassCastException built from the first argument.
 */
public final class ThrowingConsumer14 implements j62 {
    public static final ThrowingConsumer14 INSTANCE = new ThrowingConsumer14();

    static {
        Chain2.finish(Chain2.bind(ChainTarget.class, Chain2.withCount(Chain2.bind(ChainTarget.class, new ArrayIndexer(1)), 2)));
    }

    @Override
    public final void OooO00o(Object first, Object second) {
        throw ExceptionFactory.newClassCastException(first);
    }
}
