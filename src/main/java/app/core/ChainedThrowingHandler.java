/*
 * Provides a shared handler whose accept throws, on every call, the ClassCastException that
 * ExceptionFactory builds from its first argument. The static block runs a Chain2 build over five
 * nested Marker11 wrappers tagged 2 to 5 and discards the result.
 */
package app.core;

public final class ChainedThrowingHandler implements ObjectHandler {
    public static final ChainedThrowingHandler INSTANCE = new ChainedThrowingHandler();

    static {
        Chain2.build(Chain2.wrap(Marker11.class, Chain2.withTag(Chain2.wrap(Marker11.class, Chain2.withTag(Chain2.wrap(Marker11.class, Chain2.withTag(Chain2.wrap(Marker11.class, Chain2.withTag(Chain2.wrap(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
