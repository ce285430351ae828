/*
 * Singleton two-argument consumer that throws on every call. Its static block registers Signed
 * with ClassRegistry2 once, when the class first initializes.
 */
package app.core;

public final class ClassRegistry3 implements Consumer {
    public static final ClassRegistry3 INSTANCE = new ClassRegistry3();

    @Override
    public final void accept(Object obj, Object obj2) {
        // The exception built by ViewConversions.unexpected from the first argument is thrown; the
        // second argument is never read.
        throw ViewConversions.unexpected(obj);
    }

    static {
        Class<Signed> cls = Signed.class;
        // The nesting runs innermost first: register with SerialCounter(1), then withIndex 2,
        // register, withIndex 3 and so on up to withIndex 6, a sixth register, and finally finish
        // on that result.
        ClassRegistry2.finish(ClassRegistry2.register(cls, ClassRegistry2.withIndex(ClassRegistry2.register(cls, ClassRegistry2.withIndex(ClassRegistry2.register(cls, ClassRegistry2.withIndex(ClassRegistry2.register(cls, ClassRegistry2.withIndex(ClassRegistry2.register(cls, ClassRegistry2.withIndex(ClassRegistry2.register(cls, new SerialCounter(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
