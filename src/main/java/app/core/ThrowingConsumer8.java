/*
 * Singleton consumer whose accept throws the error that ViewConversions.toError builds from its
 * first argument; loading the class also registers a Signed entry with ClassRegistry2.
 */
package app.core;

public final class ThrowingConsumer8 implements Consumer {
    public static final ThrowingConsumer8 instance;

    static {
        Class<Signed> returnType = Signed.class;
        instance = new ThrowingConsumer8();
        ClassRegistry2.register(ClassRegistry2.forType(returnType, new Counter(1)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.toError(obj);
    }
}
