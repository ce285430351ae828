/*
 * BiConsumer whose accept always throws a ClassCastException built from its first argument,
 * whatever the second one is. One shared instance is exposed as INSTANCE. When the class is
 * loaded, its static initializer builds and completes a nested Chains structure over ChainTarget
 * and discards the result.
 */
package app.core;

public final class ThrowingBiConsumer10 implements BiConsumer {

    public static final ThrowingBiConsumer10 INSTANCE = new ThrowingBiConsumer10();

    static {
        // Nine indexed links (2..10) around the base, then one more link that is completed
        Chains.complete(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class,
                Chains.indexed(Chains.of(ChainTarget.class, new ArrayIndexer(1)), 2)),
                3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // ExceptionFactory only builds the exception, and the throw happens here, so accept never
        // returns normally.
        throw ExceptionFactory.newClassCastException(first);
    }
}
