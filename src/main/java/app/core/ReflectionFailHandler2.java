/*
 * Consumer singleton that mirrors the three-level reflection failure handler, except that its
 * static block registers four nested tag levels with ClassRegistry2. invoke always throws the
 * class-cast exception built from its first argument and ignores the second.
 */
package app.core;

public final class ReflectionFailHandler2 implements Consumer {
    public static final ReflectionFailHandler2 INSTANCE = new ReflectionFailHandler2();

    static {
        // Wrapped innermost first: protobuf annotation 1, then tags 2, 3 and 4, with each layer
        // wrapped for Marker11 before registration.
        ClassRegistry2.register(
                ClassRegistry2.wrap(Marker11.class,
                        ClassRegistry2.withTag(
                                ClassRegistry2.wrap(Marker11.class,
                                        ClassRegistry2.withTag(
                                                ClassRegistry2.wrap(Marker11.class,
                                                        ClassRegistry2.withTag(
                                                                ClassRegistry2.wrap(Marker11.class, new ProtobufAnnotation(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
