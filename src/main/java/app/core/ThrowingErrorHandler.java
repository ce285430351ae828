/*
 * Shared Consumer whose accept never returns normally: it throws whatever
 * ViewConversions.newClassCastException builds from the error and ignores the message.
 */
package app.core;

public final class ThrowingErrorHandler implements Consumer {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    @Override
    public final void accept(Object error, Object message) {
        throw ViewConversions.newClassCastException(error);
    }

    static {
        Class<Marker11> markerClass = Marker11.class;
        Class<Marker11> sameMarkerClass = Marker11.class;
        // Runs once at class load, nesting descriptions of Marker11 tagged 2 and 3 around
        // ProtobufAnnotation(1), then sealing the result.
        ClassRegistry2.seal(ClassRegistry2.describe(Marker11.class, ClassRegistry2.withTag(ClassRegistry2.describe(sameMarkerClass, ClassRegistry2.withTag(ClassRegistry2.describe(markerClass, new ProtobufAnnotation(1)), 2)), 3)));
    }
}
