/*
 * Setter that rejects every write by throwing the exception that ExceptionFactory.unsupported
 * builds for the target object.
 */
package app.core;

public final class UnsupportedSetter5 implements Function2b {
    public static final UnsupportedSetter5 INSTANCE = new UnsupportedSetter5();

    static {
        // Runs once during class initialization, after INSTANCE is created because it follows it
        // in the source. It nests register and withIndex calls for Marker11 around
        // ProtobufAnnotation(1), applying indexes 2 through 6, and then calls finish.
        ClassRegistry2.finish(ClassRegistry2.register(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.register(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.register(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.register(Marker11.class,
                ClassRegistry2.withIndex(ClassRegistry2.register(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.register(Marker11.class, new ProtobufAnnotation(1)),
                        2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void set(Object obj, Object obj2) {
        throw ExceptionFactory.unsupported(obj);
    }
}
