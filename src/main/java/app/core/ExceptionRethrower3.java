/*
 * A stateless Consumer singleton whose accept always throws the ClassCastException that
 * ViewConversions builds from its first argument. Loading the class also links ChainElement into a
 * nested chain through TypeChains.
 */
package app.core;

public final class ExceptionRethrower3 implements Consumer
{
    public static final ExceptionRethrower3 INSTANCE = new ExceptionRethrower3();

    // Builds a nested type chain once when the class is loaded.
    static
    {
        Class<ChainElement> firstType = ChainElement.class;
        Class<ChainElement> secondType = ChainElement.class;
        Class<ChainElement> thirdType = ChainElement.class;
        Class<ChainElement> fourthType = ChainElement.class;
        // The ChainRoot seed gets 1, and each enclosing nest call gets the next number, 2 up to 5,
        // working outward.
        TypeChains.finish(TypeChains.link(ChainElement.class,
                TypeChains.nest(TypeChains.link(fourthType,
                TypeChains.nest(TypeChains.link(thirdType, TypeChains.nest(TypeChains.link(secondType, TypeChains.nest(TypeChains.link(firstType, new ChainRoot(1)), 2)), 3)),
                4)), 5)));
    }

    @java.lang.Override
    public final void accept(java.lang.Object thiz, java.lang.Object query)
    {
        throw ViewConversions.newClassCastException(thiz);
    }
}
