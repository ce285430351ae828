/*
 * Consumer singleton whose onError throws instead of handling the value. Its class initializer
 * assembles a four-level FieldTag chain over ProtobufAnnotation(1), with indexes 2, 3 and 4.
 */
package app.core;

/**
 * Handler that throws for every value passed to it.
 */
public final class NestedThrowingHandler implements Consumer {

    public static final NestedThrowingHandler INSTANCE = new NestedThrowingHandler();

    static {
        DescriptorChain.finish(DescriptorChain.attach(FieldTag.class,
                DescriptorChain.withIndex(DescriptorChain.attach(FieldTag.class,
                        DescriptorChain.withIndex(DescriptorChain.attach(FieldTag.class,
                                DescriptorChain.withIndex(DescriptorChain.attach(FieldTag.class, new ProtobufAnnotation(1)), 2)),
                                3)),
                        4)));
    }

    @Override
    public final void onError(Object error, Object message) {
        // The message is ignored, and the error is always turned into a thrown ClassCastException.
        throw ExceptionFactory.newClassCastException(error);
    }
}
