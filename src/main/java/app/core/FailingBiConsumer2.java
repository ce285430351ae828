/*
 * A pair consumer whose accept always throws the exception that ViewConversions.failureFor builds
 * from its first argument; loading the class registers nested ItemType bindings with indices 2 and
 * 3.
 */
package app.core;

public final class FailingBiConsumer2 implements PairConsumer {
    public static final FailingBiConsumer2 INSTANCE = new FailingBiConsumer2();

    static {
        ClassRegistry2.register(ClassRegistry2.bind(ItemType.class, ClassRegistry2.withIndex(ClassRegistry2.bind(ItemType.class, ClassRegistry2.withIndex(ClassRegistry2.bind(ItemType.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object t1, Object t2) {
        throw ViewConversions.failureFor(t1);
    }
}
