/*
 * Singleton pair consumer whose accept always throws an error built by ErrorFactory from its first
 * argument, ignoring the second.
 */
package app.core;

public final class ThrowingHandler4 implements PairConsumer {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        Pairs.mapOf(Pairs.pairOf(Marker11.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.newError(obj);
    }
}
