/*
 * Shared consumer whose accept always throws the ClassCastException that ViewConversions builds
 * from its first argument. Loading the class also registers a binding for Signed through
 * ClassRegistry2.
 */
package app.core;

public final class ThrowingConsumer13
    implements ObjectPairConsumer {
        public static final ThrowingConsumer13 INSTANCE = new ThrowingConsumer13();

        static {
            Class<Signed> clazz = Signed.class;
            ClassRegistry2.register(ClassRegistry2.bind(Signed.class, ClassRegistry2.withDepth(ClassRegistry2.bind(clazz, new Counter(1)), 2)));
        }

        @Override
        public final void accept(Object first, Object second) {
            throw ViewConversions.newClassCastException(first);
        }
    }
