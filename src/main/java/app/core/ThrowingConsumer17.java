/*
 * Registers bindings for Signed with ClassRegistry2 when the class loads, and offers a shared
 * consumer whose accept throws.
 */
package app.core;

public final class ThrowingConsumer17 implements Consumer {
    public static final ThrowingConsumer17 INSTANCE = new ThrowingConsumer17();

    static {
        Class<Signed> cls = Signed.class;
        Class<Signed> cls2 = Signed.class;
        // Starts from Counter(1), binds it to Signed, then wraps and binds it again at index 2 and
        // index 3 before registering.
        ClassRegistry2.register(ClassRegistry2.bindTo(Signed.class, ClassRegistry2.indexed(ClassRegistry2.bindTo(cls2, ClassRegistry2.indexed(ClassRegistry2.bindTo(cls, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Throws whatever exception newClassCastException builds for first; second is ignored.
        throw ViewConversions.newClassCastException(first);
    }
}
