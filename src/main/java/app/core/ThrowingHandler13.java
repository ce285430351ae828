/*
 * Consumer singleton whose accept never returns normally. It throws whatever
 * ViewConversions.newClassCastException builds from the first argument and ignores the second.
 * Class initialization, which happens on first use of INSTANCE, registers a nested description of
 * Signed with ClassRegistry2, layering tags 2 and 3 over a Counter(1) base.
 */
package app.core;

public final class ThrowingHandler13 implements Consumer {

    public static final ThrowingHandler13 INSTANCE = new ThrowingHandler13();

    static {
        Class<Signed> clazz = Signed.class;
        Class<Signed> clazz2 = Signed.class;
        ClassRegistry2.register(ClassRegistry2.describe(
                Signed.class, ClassRegistry2.withTag(ClassRegistry2.describe(clazz2, ClassRegistry2.withTag(ClassRegistry2.describe(
                                clazz,
                                new Counter(1)
                        ), 2)), 3)));
    }

    @Override
    public final void accept(Object parameter1, Object parameter2) {
        throw ViewConversions.newClassCastException(parameter1);
    }
}
