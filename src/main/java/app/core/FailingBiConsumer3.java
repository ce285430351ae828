/*
 * Singleton BiConsumer whose accept always throws what ViewConversions.newClassCastException
 * builds from the first argument. Loading the class registers a ClassRegistry2 chain on Marker11
 * with index 2.
 */
package app.core;

public final class FailingBiConsumer3 implements BiConsumer {
    public static final FailingBiConsumer3 INSTANCE = new FailingBiConsumer3();

    static {
        Class<Marker11> markerClass = Marker11.class;

        ClassRegistry2.register(ClassRegistry2.addType(Marker11.class, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
