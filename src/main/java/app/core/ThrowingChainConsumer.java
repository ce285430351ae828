/*
 * Consumer whose accept always throws a ClassCastException built from its first argument; loading
 * the class registers a five-level type chain of Marker11 with TypeChains.
 */
package app.core;

public final class ThrowingChainConsumer implements Consumer{

    public static final ThrowingChainConsumer INSTANCE= new ThrowingChainConsumer();

    static {
        Class<Marker11> firstType= Marker11.class;
        Class<Marker11> secondType= Marker11.class;
        Class<Marker11> thirdType= Marker11.class;
        Class<Marker11> fourthType= Marker11.class;
        // The chain nests from the inside out: a ChainSeed(1) is wrapped by of and at for
        // positions 2, 3, 4 and 5, and every level uses Marker11.class.
        TypeChains.register(TypeChains.of(Marker11.class,
                TypeChains.at(TypeChains.of(fourthType,
                TypeChains.at(TypeChains.of(thirdType, TypeChains.at(TypeChains.of(secondType, TypeChains.at(TypeChains.of(firstType, new ChainSeed(1)), 2)), 3)),
                4)), 5)));
    }

    @Override
    public final void accept(Object first, Object second){
        // Always throws, so no call to accept ever returns normally.
        throw ViewConversions.newClassCastException(first);
    }
}
