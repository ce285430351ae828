/*
 * Stateless shared consumer whose accept always throws the exception ViewConversions builds from
 * the first argument; loading the class registers Marker11 in ClassRegistry2 with a
 * ProtobufAnnotation bound through indices 2 and 3.
 */
package app.core;

public final class ErrorConsumer3 implements PairConsumer {

    public static final ErrorConsumer3 INSTANCE = new ErrorConsumer3();

    static {
        Class<Marker11> markerClass = Marker11.class;
        Class<Marker11> markerClassAgain = Marker11.class;
        ClassRegistry2.register(ClassRegistry2.bind(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.bind(markerClassAgain, ClassRegistry2.withIndex(ClassRegistry2.bind(markerClass, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}
