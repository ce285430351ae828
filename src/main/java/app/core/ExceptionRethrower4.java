package app.core;

/**
 * An entry consumer that always fails, plus a static block that builds one nested binding chain
 * when the class loads. The chain binds Marker11.class five times. The innermost binding wraps a
 * ProtobufAnnotation(1), and each outer level passes the binding below it to Chain2.with with 2,
 * 3, 4 and then 5, before Chain2.build takes the outermost binding. Accepting any pair throws a
 * ClassCastException made from the first argument, so callers must not expect it to return.
 */
public final class ExceptionRethrower4 implements EntryConsumer {
    public static final ExceptionRethrower4 INSTANCE = new ExceptionRethrower4();

    static {
        // Nesting runs from the inside out: bind(ProtobufAnnotation(1)), then with(..., 2), and so
        // on up to with(..., 5), with bind around each with.
        Chain2.build(
                Chain2.bind(
                        Marker11.class,
                        Chain2.with(
                                Chain2.bind(
                                        Marker11.class,
                                        Chain2.with(
                                                Chain2.bind(
                                                        Marker11.class,
                                                        Chain2.with(
                                                                Chain2.bind(
                                                                        Marker11.class,
                                                                        Chain2.with(
                                                                                Chain2.bind(
                                                                                        Marker11.class,
                                                                                        new ProtobufAnnotation(1)
                                                                                ),
                                                                                2
                                                                        )
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                )
        );
    }

    @Override
    public final void accept(Object first, Object second) {
        // The second argument plays no part in the exception.
        throw ExceptionFactory.newClassCastException(first);
    }
}
