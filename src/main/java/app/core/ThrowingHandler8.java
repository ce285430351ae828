package app.core;

/**
 * Singleton consumer that, for any value, throws the exception ExceptionFactory builds from that
 * value, ignoring the context. Its class initialiser registers Signed.class five times on a
 * registry seeded with new Counter(1), setting orders 2 through 5 between the adds, then builds
 * it.
 */
public final class ThrowingHandler8 implements Consumer {
    public static final ThrowingHandler8 INSTANCE;

    static {
        INSTANCE = new ThrowingHandler8();
        ClassRegistry2.build(ClassRegistry2.add(Signed.class, ClassRegistry2.setOrder(ClassRegistry2.add(Signed.class,
                ClassRegistry2.setOrder(ClassRegistry2.add(Signed.class, ClassRegistry2.setOrder(ClassRegistry2.add(Signed.class,
                ClassRegistry2.setOrder(ClassRegistry2.add(Signed.class, new Counter(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ExceptionFactory.toException(value);
    }
}
