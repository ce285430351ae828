/*
 * A single shared Consumer instance. Loading the class registers one nested chain built on
 * Signed.class, and check rejects every call by throwing.
 */
package app.core;

public final class SubtypeRegistry implements Consumer {
    public static final SubtypeRegistry INSTANCE = new SubtypeRegistry();

    static {
        // Built from the inside out: the innermost link wraps a Counter(1), each outer level links
        // Signed.class again with orders 2 to 8, and only the outermost of the eight links is
        // registered.
        ClassRegistry2.register(
                ClassRegistry2.link(Signed.class,
                        ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                        ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                                ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                                        ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                                                ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                                                        ClassRegistry2.withOrder(ClassRegistry2.link(Signed.class,
                                                                                new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public void check(final Object result, final Object ex) {
        // Ignores ex and always ends by throwing, so this method never returns normally.
        throw ExceptionFactory.newClassCastException(result);
    }
}
