/*
 * Singleton Consumer whose invoke always throws the exception that
 * ViewConversions.newClassCastException builds from the first argument. Loading the class
 * registers, with ClassRegistry2, a Marker11 transformer wrapped at depth 2 inside another
 * Marker11 transformer.
 */
package app.core;

public final class ThrowingCallback5 implements Consumer {
    public static final ThrowingCallback5 INSTANCE = new ThrowingCallback5();

    static {
        ClassRegistry2.register(ClassRegistry2.withTransformer(Marker11.class, ClassRegistry2.withDepth(ClassRegistry2.withTransformer(Marker11.class, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void invoke(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}
