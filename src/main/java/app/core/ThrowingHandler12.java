/*
 * Provides a shared handler whose accept always throws ExceptionFactory's ClassCastException for
 * its first argument. The static block builds one Marker11 chain tagged 2.
 */
package app.core;

public final class ThrowingHandler12 implements ObjectHandler {
    public static final ThrowingHandler12 INSTANCE = new ThrowingHandler12();

    static {
        Chain2.build(Chain2.wrap(Marker11.class, Chain2.withTag(Chain2.wrap(Marker11.class, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
