/*
 * Shared stateless Consumer that rejects every call. Loading the class also registers Marker11
 * through ClassRegistry2.
 */
package app.core;

public final class UnsupportedInvoker implements Consumer {
    public static final UnsupportedInvoker INSTANCE = new UnsupportedInvoker();

    static {
        ClassRegistry2.register(ClassRegistry2.of(Marker11.class, ClassRegistry2.withCount(ClassRegistry2.of(Marker11.class, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        // Throws whatever exception ViewConversions builds from obj. obj2 is never read.
        throw ViewConversions.newClassCastException(obj);
    }
}
