/*
 * Shared Consumer whose accept always throws ViewConversions' class-cast exception for its first
 * argument; loading the class registers Signed wrappers around Counter(1), indexed 2 then 3.
 */
package app.core;

public final class ThrowingBiConsumer3 implements Consumer {
    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    static {
        Class<Signed> cls = Signed.class;
        ClassRegistry2.register(ClassRegistry2.wrap(cls, ClassRegistry2.withIndex(ClassRegistry2.wrap(cls, ClassRegistry2.withIndex(ClassRegistry2.wrap(cls, new Counter(1)), 2)), 3)));
    }

    @Override // app.core.Consumer
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
