/*
 * Singleton consumer that, for any value, throws the exception ExceptionFactory builds from that
 * value; the context argument is ignored.
 */
package app.core;

public final class FailingHandler implements Consumer {
    public static final FailingHandler INSTANCE;

    static {
        INSTANCE = new FailingHandler();
        // Runs once at class load: adds Signed.class to a registry seeded with new Counter(1)
        // three times, setting order 2 and then 3 between the adds, then builds it.
        ClassRegistry2.build(ClassRegistry2.add(Signed.class, ClassRegistry2.setOrder(ClassRegistry2.add(Signed.class,
                ClassRegistry2.setOrder(ClassRegistry2.add(Signed.class, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ExceptionFactory.toException(value);
    }
}
