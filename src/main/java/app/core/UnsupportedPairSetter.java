/*
 * Provides a shared instance of a pair consumer that rejects every call. When the class loads, it
 * registers a nested chain of Signed descriptors with ClassRegistry2.
 */
package app.core;

public final class UnsupportedPairSetter implements PairConsumer {
    public static final UnsupportedPairSetter INSTANCE = new UnsupportedPairSetter();

    static {
        ClassRegistry2.register(ClassRegistry2.chain(Signed.class, ClassRegistry2.withLevel(ClassRegistry2.chain(Signed.class, ClassRegistry2.withLevel(ClassRegistry2.chain(Signed.class, new ArrayIndexer(1)), 2)), 3)));
    }

    /**
     * Ignores the second argument and throws the exception ExceptionFactory builds from the first.
     */
    @Override
    public final void accept(Object object, Object obj) {
        throw ExceptionFactory.newClassCastException(object);
    }
}
