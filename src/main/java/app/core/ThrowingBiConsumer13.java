/*
 * Singleton BiConsumer whose accept always throws what ViewConversions.newClassCastException
 * builds from its first argument. When the class loads, the static block builds a chain on
 * Marker11 starting from ProtobufAnnotation(1) and registers it once.
 */
package app.core;

public final class ThrowingBiConsumer13 implements BiConsumer {
    public static final ThrowingBiConsumer13 INSTANCE = new ThrowingBiConsumer13();

    static {
        Class<Marker11> markerClass = Marker11.class;
        Class<Marker11> markerClass1 = Marker11.class;
        Class<Marker11> markerClass2 = Marker11.class;
        Class<Marker11> markerClass3 = Marker11.class;
        // The innermost call runs first: addType, then indices 2, 3, 4 and 5 in turn, each
        // followed by another addType, and register gets the outermost result.
        ClassRegistry2.register(ClassRegistry2.addType(Marker11.class, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass3, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass2, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass1, ClassRegistry2.addIndex(ClassRegistry2.addType(markerClass, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
