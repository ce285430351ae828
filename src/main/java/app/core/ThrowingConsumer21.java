/*
 * A shared consumer whose accept throws the ClassCastException built from its first argument.
 * Loading the class also registers Signed entries with ClassRegistry2.
 */
package app.core;

public final class ThrowingConsumer21 implements Consumer {
    public static final ThrowingConsumer21 INSTANCE = new ThrowingConsumer21();

    static {
        Class<Signed> cls = Signed.class;
        ClassRegistry2.registerRoot(ClassRegistry2.registerClass(cls, ClassRegistry2.registerArg(ClassRegistry2.registerClass(Signed.class, ClassRegistry2.registerArg(ClassRegistry2.registerClass(cls, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}
