/*
 * Consumer whose fail always throws the ClassCastException that ExceptionFactory builds from the
 * first argument. Loading the class also registers Marker11 entries in ClassRegistry2 and seals
 * them.
 */
package app.core;

public final class ThrowingAccessor2
implements Consumer {
    public static final ThrowingAccessor2 INSTANCE;

    @Override
    public final void fail(Object object, Object object2) {
        throw ExceptionFactory.newClassCastException(object);
    }

    static {
        INSTANCE = new ThrowingAccessor2();
        ClassRegistry2.seal(ClassRegistry2.register(Marker11.class, ClassRegistry2.withOrder(ClassRegistry2.register(Marker11.class, ClassRegistry2.withOrder(ClassRegistry2.register(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)));
    }
}
