/*
 * Consumer singleton whose accept always throws the exception built by ThrowHelper.unexpected from
 * its first argument; a static block completes a three-level chain when the class loads.
 */
package app.core;

public final class ThrowingConsumer18 implements Consumer {
    public static final ThrowingConsumer18 INSTANCE = new ThrowingConsumer18();

    static {
        Chain2.complete(Chain2.wrap(Marker11.class, Chain2.withLevel(Chain2.wrap(Marker11.class, Chain2.withLevel(Chain2.wrap(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ThrowHelper.unexpected(obj);
    }
}
