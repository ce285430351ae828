package app.core;

public final class ThrowingConsumer23 implements Consumer{

    public static final ThrowingConsumer23 INSTANCE= new ThrowingConsumer23();

    static {
        Class<ChainNode> innerType= ChainNode.class;
        Class<ChainNode> middleType= ChainNode.class;
        TypeChains.seal(TypeChains.of(ChainNode.class, TypeChains.at(TypeChains.of(middleType, TypeChains.at(TypeChains.of(innerType, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }


}
