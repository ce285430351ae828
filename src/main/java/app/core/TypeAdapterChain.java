/*
 * Singleton pair consumer whose static block, run at class load, registers a nested ChainTarget
 * chain with Chain2. accept throws the exception ExceptionFactory builds from its first argument.
 */
package app.core;

public final class TypeAdapterChain implements PairConsumer {
    public static final TypeAdapterChain INSTANCE = new TypeAdapterChain();

    static {
        // These four aliases feed the inner wrap levels; the outermost level uses the literal
        // class.
        Class<ChainTarget> firstClass = ChainTarget.class;
        Class<ChainTarget> secondClass = ChainTarget.class;
        Class<ChainTarget> thirdClass = ChainTarget.class;
        Class<ChainTarget> fourthClass = ChainTarget.class;
        // Nested wrapping: each level wraps the previous one and tags it with its depth (2..5).
        Chain2.register(Chain2.wrap(ChainTarget.class,
                Chain2.withIndex(Chain2.wrap(fourthClass,
                Chain2.withIndex(Chain2.wrap(thirdClass, Chain2.withIndex(Chain2.wrap(secondClass, Chain2.withIndex(Chain2.wrap(firstClass, new ChainSeed(1)), 2)), 3)),
                4)), 5)));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw ExceptionFactory.forValue(t);
    }
}
