/*
 * A stateless Consumer singleton. handle builds its exception from the first argument with
 * ViewConversions.newClassCastException and ignores the second argument.
 */
package app.core;

/**
 * A {@link Consumer} whose handle method always throws the exception built from the payload.
 */
public final class ThrowingHandler implements Consumer {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class<Signed> primaryClass = Signed.class;
        Class<Signed> secondaryClass = Signed.class;
        // Loading the class registers Signed.class with ClassRegistry2 through three nested
        // bindings: the innermost binds a Counter(1), wrapped at depth 2, bound again, wrapped at
        // depth 3, and bound once more.
        ClassRegistry2.register(
                ClassRegistry2.bind(
                        Signed.class,
                        ClassRegistry2.withDepth(
                                ClassRegistry2.bind(
                                        secondaryClass,
                                        ClassRegistry2.withDepth(
                                                ClassRegistry2.bind(
                                                        primaryClass,
                                                        new Counter(1)),
                                                2)),
                                3)
                ));
    }

    @Override
    public void handle(Object errorPayload, Object ignored) {
        throw ViewConversions.newClassCastException(errorPayload);
    }
}
