/*
 * A shared Consumer whose accept always throws the exception ExceptionFactory builds from its
 * first argument. Loading the class registers nested Signed bindings built from a Counter(1) with
 * ordinals 2 and 3.
 */
package app.core;

public final class ThrowingBiConsumer22 implements Consumer {
    public static final ThrowingBiConsumer22 INSTANCE = new ThrowingBiConsumer22();

    static {
        ClassRegistry2.register(ClassRegistry2.bindType(Signed.class, ClassRegistry2.withOrdinal(ClassRegistry2.bindType(Signed.class, ClassRegistry2.withOrdinal(ClassRegistry2.bindType(Signed.class, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object other) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
