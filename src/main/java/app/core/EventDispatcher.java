/*
 * Singleton consumer whose onEvent throws the exception ViewConversions.newClassCastException
 * builds from the first argument. Loading the class registers a nested chain of Signed wrappers
 * with ClassRegistry2, with indexes 2, 3 and 4 around a Counter(1) base.
 */
package app.core;

public final class EventDispatcher implements Consumer {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    static {
        ClassRegistry2.register(ClassRegistry2.wrap(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.wrap(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.wrap(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.wrap(Signed.class, new Counter(1)), 2)), 3)), 4)));
    }

    @Override
    public final void onEvent(Object value, Object second) {
        throw ViewConversions.newClassCastException(value);
    }
}
