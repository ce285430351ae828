/*
 * Two-argument Consumer singleton whose invoke always throws the class-cast exception that
 * ExceptionFactory builds from its first argument. Loading the class registers a three-level
 * tagged wrapping of Marker11 with ClassRegistry2.
 */
package app.core;

public final class ReflectionFailHandler implements Consumer {
    public static final ReflectionFailHandler INSTANCE = new ReflectionFailHandler();

    static {
        // Nested innermost first: annotation 1, then tags 2 and 3, with each layer wrapped for
        // Marker11.
        ClassRegistry2.register(
                ClassRegistry2.wrap(Marker11.class,
                        ClassRegistry2.withTag(
                                ClassRegistry2.wrap(Marker11.class,
                                        ClassRegistry2.withTag(
                                                ClassRegistry2.wrap(Marker11.class, new ProtobufAnnotation(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void invoke(Object throwable, Object obj) {
        throw ExceptionFactory.newClassCastException(throwable);
    }
}
