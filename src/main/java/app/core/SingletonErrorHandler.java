/*
 * Shared stateless Consumer whose handleError always throws a ClassCastException built from value,
 * ignoring errorMessage.
 */
package app.core;

public final class SingletonErrorHandler implements Consumer {
    public static final SingletonErrorHandler INSTANCE = new SingletonErrorHandler();

    static {
        Class foundClass = Signed.class;
        Class findClass2 = Signed.class;
        // Runs once at class load and registers Signed.class three times, on a Counter of 1 with
        // priorities 2 and 3.
        ClassRegistry2.build(ClassRegistry2.register(Signed.class, ClassRegistry2.withPriority(ClassRegistry2.register(findClass2, ClassRegistry2.withPriority(ClassRegistry2.register(foundClass, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void handleError(Object value, Object errorMessage) {
        throw ExceptionFactory.newClassCastException(value);
    }
}
