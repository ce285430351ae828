/*
 * A shared PairConsumer that ignores its second argument and throws the exception ExceptionFactory
 * builds from the first. Loading the class also runs a Chain2 setup.
 */
package app.core;

public final class ExceptionRethrower2 implements PairConsumer {
    public static final ExceptionRethrower2 INSTANCE = new ExceptionRethrower2();

    static {
        Chain2.finish(Chain2.attach(Signed.class, Chain2.withIndex(Chain2.attach(Signed.class,
                new Counter(1)), 2)));
    }

    @Override
    public void accept(Object o, Object o2) {
        throw ExceptionFactory.toException(o);
    }
}
