/*
 * Pair consumer whose accept always throws the exception built from its first argument. Loading
 * the class registers a nested chain.
 */
package app.core;

public final class ThrowingConsumer2 implements PairConsumer {

    @Override
    public final void accept(Object one, Object two) {
        throw ExceptionFactory.newClassCastException(one);
    }

    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        // Counter(1) is wrapped in four chain(Signed.class, ...) levels, with withLimit 2, 3 and 4
        // applied between them, and the result is registered.
        ClassRegistry2.register(ClassRegistry2.chain(Signed.class, ClassRegistry2.withLimit(ClassRegistry2.chain(Signed.class, ClassRegistry2.withLimit(ClassRegistry2.chain(Signed.class, ClassRegistry2.withLimit(ClassRegistry2.chain(Signed.class, new Counter(1)), 2)), 3)), 4)));
    }
}
