/*
 * A stateless Consumer singleton whose accept always throws the ClassCastException made from its
 * first argument. Loading the class links ChainElement into a three-level chain through
 * TypeChains.
 */
package app.core;

public final class ExceptionThrower5 implements Consumer
{
    public static final ExceptionThrower5 INSTANCE = new ExceptionThrower5();

    // Builds a nested type chain once when the class is loaded.
    static
    {
        Class<ChainElement> innerType = ChainElement.class;
        Class<ChainElement> middleType = ChainElement.class;
        TypeChains.finish(TypeChains.link(ChainElement.class,
                TypeChains.nest(TypeChains.link(middleType, TypeChains.nest(TypeChains.link(innerType, new ChainRoot(1)), 2)), 3)));
    }

    @java.lang.Override
    public final void accept(java.lang.Object thiz, java.lang.Object query)
    {
        throw ViewConversions.newClassCastException(thiz);
    }
}
