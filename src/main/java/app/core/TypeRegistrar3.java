/*
 * Consumer singleton whose class initializer registers Marker11 with ClassRegistry2. accept always
 * throws the ClassCastException that ExceptionFactory builds for its first argument.
 */
package app.core;

public final class TypeRegistrar3 implements Consumer {
    public static final TypeRegistrar3 INSTANCE = new TypeRegistrar3();

    static {
        ClassRegistry2.register(ClassRegistry2.apply(Marker11.class, ClassRegistry2.withLevel(ClassRegistry2.apply(Marker11.class, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ExceptionFactory.newClassCastException(first);
    }
}
