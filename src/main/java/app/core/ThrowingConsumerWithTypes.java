/*
 * Singleton consumer whose accept throws the error ViewConversions.toError builds from its first
 * argument; loading the class registers a two-level Signed entry.
 */
package app.core;

public final class ThrowingConsumerWithTypes implements Consumer {
    public static final ThrowingConsumerWithTypes instance;

    static {
        Class<Signed> returnType = Signed.class;
        instance = new ThrowingConsumerWithTypes();
        Class<Signed> cls = Signed.class;
        // The inner Signed with Counter(1) is wrapped at index 2 inside an outer Signed before
        // registration.
        ClassRegistry2.register(ClassRegistry2.forType(cls, ClassRegistry2.withIndex(ClassRegistry2.forType(returnType, new Counter(1)), 2)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.toError(obj);
    }
}
