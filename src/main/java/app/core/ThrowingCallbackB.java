/*
 * Shared PairConsumer whose accept always throws the ClassCastException that ViewConversions
 * builds for the target. Loading the class also registers with ClassRegistry2 a chain of six
 * nested Signed bindings, wrapped with the values 2 through 6.
 */
package app.core;

public final class ThrowingCallbackB
implements PairConsumer {
    public static final ThrowingCallbackB INSTANCE = new ThrowingCallbackB();

    static {
        ClassRegistry2.register(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, new Counter(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object target, Object value) {
        throw ViewConversions.newClassCastException(target);
    }
}
