/*
 * Consumer singleton whose accept always throws the exception built by ThrowHelper.unexpected from
 * its first argument; a static block completes a chain nested through levels 2 to 5 when the class
 * loads.
 */
package app.core;

public final class ThrowingConsumerChain3 implements Consumer {
    public static final ThrowingConsumerChain3 INSTANCE = new ThrowingConsumerChain3();

    static {
        Chain2.complete(Chain2.wrap(Marker11.class, Chain2.withLevel(Chain2.wrap(Marker11.class, Chain2.withLevel(Chain2.wrap(Marker11.class, Chain2.withLevel(Chain2.wrap(Marker11.class, Chain2.withLevel(Chain2.wrap(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ThrowHelper.unexpected(obj);
    }
}
