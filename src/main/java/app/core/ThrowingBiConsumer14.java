/*
 * Shared singleton two-argument consumer whose accept always throws a class-cast exception built
 * from its first argument. Loading the class registers Marker11 first.
 */
package app.core;

public final class ThrowingBiConsumer14 implements Consumer {
    public static final ThrowingBiConsumer14 INSTANCE = new ThrowingBiConsumer14();

    static {
        ClassRegistry2.install(ClassRegistry2.register(Marker11.class, new ProtobufAnnotation(1)));
    }

    // Always throws.
    @Override
    public final void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
