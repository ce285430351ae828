/*
 * Consumer singleton whose onError always throws a ClassCastException built from the error. Its
 * class initializer assembles a three-level FieldTag chain over ProtobufAnnotation(1), with
 * indexes 2 and 3.
 */
package app.core;

/**
 * Handler that throws for every value passed to it.
 */
public final class ThrowingHandler11 implements Consumer {

    public static final ThrowingHandler11 INSTANCE = new ThrowingHandler11();

    static {
        DescriptorChain.finish(DescriptorChain.attach(FieldTag.class,
                DescriptorChain.withIndex(DescriptorChain.attach(FieldTag.class,
                        DescriptorChain.withIndex(DescriptorChain.attach(FieldTag.class, new ProtobufAnnotation(1)), 2)),
                        3)));
    }

    @Override
    public final void onError(Object error, Object message) {
        throw ExceptionFactory.newClassCastException(error);
    }
}
