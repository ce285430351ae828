/*
 * Singleton BiConsumer whose accept always throws what ViewConversions.newClassCastException
 * builds from its first argument. Loading the class registers one Marker11 chain.
 */
package app.core;

public final class ThrowingBiConsumerB implements BiConsumer {
    public static final ThrowingBiConsumerB INSTANCE = new ThrowingBiConsumerB();

    static {
        Class<Marker11> markerClass = Marker11.class;
        Class<Marker11> markerClass1 = Marker11.class;

        // Evaluated inside out: ProtobufAnnotation(1), then index 2 and index 3, each wrapped by
        // addType.
        ClassRegistry2.register(ClassRegistry2.addType(Marker11.class, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass1, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
