/*
 * Registers Marker11 bindings with ClassRegistry2 when the class loads, and provides a single
 * shared consumer whose accept throws.
 */
package app.core;

public final class ThrowingConsumerTwo2 implements Consumer {
    public static final ThrowingConsumerTwo2 INSTANCE = new ThrowingConsumerTwo2();

    static {
        Class<Marker11> cls = Marker11.class;
        Class<Marker11> cls2 = Marker11.class;
        // Starts from ProtobufAnnotation(1), binds it from Marker11, then wraps and binds it again
        // at index 2 and index 3 before registering.
        ClassRegistry2.register(ClassRegistry2.bindFrom(Marker11.class, ClassRegistry2.indexedAt(ClassRegistry2.bindFrom(cls2, ClassRegistry2.indexedAt(ClassRegistry2.bindFrom(cls, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Throws the exception newClassCastException builds for first; second is never used.
        throw ViewConversions.newClassCastException(first);
    }
}
