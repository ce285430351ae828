/*
 * Singleton PairConsumer that, on class load, registers Marker11 with ClassRegistry2 through one
 * fewer annotate and tag level than ErrorThrowingAction.
 */
package app.core;

/**
 * Action that always fails: it throws the error built for its first argument.
 */
public final class ExceptionThrowingAction implements PairConsumer {

    public static final ExceptionThrowingAction INSTANCE =
            new ExceptionThrowingAction();

    static {
        // Marker11 is annotated with ProtobufAnnotation(1), tagged 2, then annotated again before
        // register.
        Class<Marker11> first = Marker11.class;
        ClassRegistry2.register(
                ClassRegistry2.annotate(
                        Marker11.class,
                        ClassRegistry2.tag(
                                ClassRegistry2.annotate(
                                        first,
                                        new ProtobufAnnotation(1)
                                ),
                                2
                        )
                )
        );
    }

    @Override
    public final void accept(Object input, Object unused) {
        // The second argument is ignored; accept never returns normally.
        throw ViewConversions.throwCCE(input);
    }
}
