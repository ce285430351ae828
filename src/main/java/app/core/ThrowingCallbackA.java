/*
 * Shared PairConsumer whose accept always throws the ClassCastException that ViewConversions
 * builds for the target. Loading the class also registers with ClassRegistry2 a chain of three
 * nested Signed bindings.
 */
package app.core;

public final class ThrowingCallbackA
implements PairConsumer {
    public static final ThrowingCallbackA INSTANCE = new ThrowingCallbackA();

    static {
        ClassRegistry2.register(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, ClassRegistry2.wrap(ClassRegistry2.bind(Signed.class, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object target, Object value) {
        throw ViewConversions.newClassCastException(target);
    }
}
