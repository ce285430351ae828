/*
 * Singleton Consumer whose invoke always throws the exception ViewConversions builds from the
 * first argument. Loading the class registers one Marker11 transformer with ClassRegistry2.
 */
package app.core;

public final class ThrowingListener implements Consumer {
    public static final ThrowingListener INSTANCE = new ThrowingListener();

    static {
        ClassRegistry2.register(ClassRegistry2.withTransformer(Marker11.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void invoke(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}
