/*
 * A shared PairConsumer that ignores its second argument and throws the exception ExceptionFactory
 * builds from the first. Loading the class also runs a Chain2 setup.
 */
package app.core;

public final class ExceptionRethrowerAlt implements PairConsumer {
    public static final ExceptionRethrowerAlt INSTANCE = new ExceptionRethrowerAlt();

    static {
        Chain2.finish(Chain2.attach(Signed.class, Chain2.withIndex(Chain2.attach(Signed.class,
                new Counter(1)), 2)));
    }

    @Override
    public void accept(Object o, Object o2) {
        throw ExceptionFactory.toException(o);
    }
}
