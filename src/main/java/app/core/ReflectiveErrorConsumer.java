package app.core;

public final class ReflectiveErrorConsumer implements PairConsumer {
    public static final ReflectiveErrorConsumer INSTANCE = new ReflectiveErrorConsumer();

    // Builds the nested type chain once at class load; the result is not kept.
    static {
        Class<ChainElement> elementType = ChainElement.class;
        TypeChains.finish(TypeChains.wrap(ChainElement.class, TypeChains.extend(TypeChains.wrap(elementType, new ChainStart(1)), 2)));
    }


    /**
     * Always throws: first goes into the ClassCastException, and second is ignored.
     */
    @Override
    public final void accept(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }
}
