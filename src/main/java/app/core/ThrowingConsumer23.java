/*
 * Consumer whose accept always throws a ClassCastException built from its first argument; class
 * loading registers a three-level Marker11 type chain.
 */
package app.core;

public final class ThrowingConsumer23 implements Consumer{

    public static final ThrowingConsumer23 INSTANCE= new ThrowingConsumer23();

    static {
        Class<Marker11> innerType= Marker11.class;
        Class<Marker11> middleType= Marker11.class;
        // ChainSeed(1) is wrapped at positions 2 and then 3, each level built from Marker11.class.
        TypeChains.register(TypeChains.of(Marker11.class, TypeChains.at(TypeChains.of(middleType, TypeChains.at(TypeChains.of(innerType, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ViewConversions.newClassCastException(first);
    }


}
