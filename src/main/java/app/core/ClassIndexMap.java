/*
 * Singleton consumer whose accept always throws what ViewConversions builds for its first
 * argument. Its static initializer registers Signed.class repeatedly with ClassRegistry2, starting
 * from a Counter of 1 and stepping the index from 2 up to 7 between registrations, then finishes
 * the chain.
 */
package app.core;

public final class ClassIndexMap implements BiConsumer {
    public static final ClassIndexMap INSTANCE = new ClassIndexMap();

    static {
        ClassRegistry2.finish(ClassRegistry2.register(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.register(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.register(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.register(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.register(Signed.class,
                ClassRegistry2.withIndex(ClassRegistry2.register(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.register(Signed.class, new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
