/*
 * Provides a shared Consumer whose accept throws whatever ViewConversions.newClassCastException
 * builds from the first argument. A static initializer registers, when the class loads, a chain of
 * Signed.class bindings with indices 2 through 6 around a Counter(1).
 */
package app.core;

public final class ThrowingConsumerHolder implements Consumer {
    public static final ThrowingConsumerHolder INSTANCE = new ThrowingConsumerHolder();

    static {
        ClassRegistry2.register(ClassRegistry2.bindClass(Signed.class,
                ClassRegistry2.bindIndex(ClassRegistry2.bindClass(Signed.class,
                ClassRegistry2.bindIndex(ClassRegistry2.bindClass(Signed.class,
                ClassRegistry2.bindIndex(ClassRegistry2.bindClass(Signed.class,
                ClassRegistry2.bindIndex(ClassRegistry2.bindClass(Signed.class,
                ClassRegistry2.bindIndex(ClassRegistry2.bindClass(Signed.class,
                        new Counter(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored; every call ends by throwing.
        throw ViewConversions.newClassCastException(obj);
    }
}
