package app.core;

public final class ThrowingChainConsumer implements Consumer{

    public static final ThrowingChainConsumer INSTANCE= new ThrowingChainConsumer();

    static {
        Class<ChainNode> firstType= ChainNode.class;
        Class<ChainNode> secondType= ChainNode.class;
        Class<ChainNode> thirdType= ChainNode.class;
        Class<ChainNode> fourthType= ChainNode.class;
        TypeChains.seal(TypeChains.of(ChainNode.class,
                TypeChains.at(TypeChains.of(fourthType,
                TypeChains.at(TypeChains.of(thirdType, TypeChains.at(TypeChains.of(secondType, TypeChains.at(TypeChains.of(firstType, new ChainSeed(1)), 2)), 3)),
                4)), 5)));
    }

    @Override
    public final void accept(Object first, Object second){
        throw ViewConversions.newClassCastException(first);
    }
}
