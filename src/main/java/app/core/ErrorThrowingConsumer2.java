/*
 * Provides a shared consumer whose accept always throws, building the exception from its first
 * argument and ignoring the second. The static block registers Marker11 bindings with indexes 2
 * and 3 when the class loads.
 */
package app.core;

public final class ErrorThrowingConsumer2 implements Consumer {
    public static final ErrorThrowingConsumer2 INSTANCE = new ErrorThrowingConsumer2();

    static {
        Class<Marker11> markerClass = Marker11.class;
        Class<Marker11> markerClass2 = Marker11.class;
        TypeRegistry.register(TypeRegistry.bind(Marker11.class, TypeRegistry.withIndex(TypeRegistry.bind(markerClass2, TypeRegistry.withIndex(TypeRegistry.bind(markerClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
