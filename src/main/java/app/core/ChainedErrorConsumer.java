/*
 * A shared PairConsumer whose accept never returns normally. It throws the exception that
 * ViewConversions.newClassCastException builds from the first argument and ignores the second. The
 * chain-building block runs when the class is first loaded.
 */
package app.core;

public final class ChainedErrorConsumer implements PairConsumer {
    public static final ChainedErrorConsumer INSTANCE = new ChainedErrorConsumer();

    // Builds the nested type chain once at class load; the result is not kept.
    static {
        Class<ChainElement> level1 = ChainElement.class;
        Class<ChainElement> level2 = ChainElement.class;
        Class<ChainElement> level3 = ChainElement.class;
        Class<ChainElement> level4 = ChainElement.class;
        // Nesting runs from the inside out: ChainStart(1) is wrapped and extended with 2, then 3
        // up to 5, then wrapped once more and passed to finish.
        TypeChains.finish(TypeChains.wrap(ChainElement.class,
                TypeChains.extend(TypeChains.wrap(level4,
                TypeChains.extend(TypeChains.wrap(level3, TypeChains.extend(TypeChains.wrap(level2, TypeChains.extend(TypeChains.wrap(level1, new ChainStart(1)), 2)), 3)),
                4)), 5)));
    }


    @Override
    public final void accept(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}
