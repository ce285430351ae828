/*
 * A shared Consumer whose accept always throws the ClassCastException built from its first
 * argument. Loading the class registers nested Signed entries with ClassRegistry2.
 */
package app.core;

public final class ErrorThrowingAction2 implements Consumer {
    public static final ErrorThrowingAction2 INSTANCE = new ErrorThrowingAction2();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }

    static {
        ClassRegistry2.register(ClassRegistry2.forClass(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(Signed.class, new Counter(1)), 2)), 3)), 4)));
    }
}
