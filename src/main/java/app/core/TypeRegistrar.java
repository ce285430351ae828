/*
 * Registers a nested binding chain for ChainTarget when the class initializes, and offers a
 * consumer whose accept always throws.
 */
package app.core;

public final class TypeRegistrar implements Consumer {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the registration below
     * runs.
     */
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    static {
        Class<ChainTarget> first = ChainTarget.class;
        Class<ChainTarget> second = ChainTarget.class;
        Class<ChainTarget> third = ChainTarget.class;
        // Built from the inside out: ChainTarget is bound to Counter(1), wrapped with 2, bound
        // again, wrapped with 3 and bound, wrapped with 4 and bound, and the outermost binding is
        // registered once.
        ClassRegistry2.register(
                ClassRegistry2.bind(ChainTarget.class,
                        ClassRegistry2.wrap(
                                ClassRegistry2.bind(third,
                                        ClassRegistry2.wrap(
                                                ClassRegistry2.bind(second,
                                                        ClassRegistry2.wrap(
                                                                ClassRegistry2.bind(first, new Counter(1)), 2)), 3)), 4)));
    }


    @Override
    public final void accept(Object value, Object other) {
        // Never returns normally; it throws whatever ExceptionFactory.forValue builds from the
        // first argument, and the second argument is unused.
        throw ExceptionFactory.forValue(value);
    }
}
