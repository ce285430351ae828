/*
 * Stateless singleton Consumer whose accept always throws the exception ViewConversions builds
 * from its first argument. Loading the class also runs a ClassRegistry2 registration chain for
 * Marker11.
 */
package app.core;

public final class EmptyConsumer implements Consumer {
    public static final  EmptyConsumer INSTANCE;

    @Override
    public final void accept(Object t, Object u) {
        throw ViewConversions.newClassCastException(t);
    }

    static {
        EmptyConsumer instance = new EmptyConsumer();
        INSTANCE = instance;

        Class<Marker11> baseClass = Marker11.class;
        ClassRegistry2.finishRegistration(ClassRegistry2.registerWith(Marker11.class,
                ClassRegistry2.tagged(ClassRegistry2.registerWith(baseClass, new ProtobufAnnotation(1)), 2)));
    }
}
