/*
 * Singleton PairConsumer whose class initializer registers Marker11 with ClassRegistry2 before
 * INSTANCE can be used by other classes.
 */
package app.core;

/**
 * Action that always fails: it throws the error built for its first argument.
 */
public final class ErrorThrowingAction implements PairConsumer {

    public static final ErrorThrowingAction INSTANCE =
        new ErrorThrowingAction();

    static {
        // first and second both name Marker11, so the nesting annotates the same class three
        // times: innermost with ProtobufAnnotation(1), then tagged 2, then tagged 3, before
        // register.
        Class<Marker11> first = Marker11.class;
        Class<Marker11> second = Marker11.class;
        ClassRegistry2.register(
            ClassRegistry2.annotate(
                Marker11.class,
                ClassRegistry2.tag(
                    ClassRegistry2.annotate(
                        second,
                        ClassRegistry2.tag(
                            ClassRegistry2.annotate(
                                first,
                                new ProtobufAnnotation(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }

    @Override
    public final void accept(Object input, Object unused) {
        // The second argument is ignored, and the method never completes normally.
        throw ViewConversions.throwCCE(input);
    }
}
