/*
 * A shared consumer whose accept throws the exception ExceptionFactory builds from its first
 * argument. Loading the class also registers a chain of six Marker11 links around a
 * ClassTransformer.
 */
package app.core;

public final class FailingConsumer implements Consumer
{
    public static final FailingConsumer INSTANCE;

    @Override
    public final void accept(final Object o, final Object o2) {
        throw ExceptionFactory.newClassCastException(o);
    }

    static {
        INSTANCE = new FailingConsumer();
        TypeChains.register(TypeChains.link(Marker11.class, TypeChains.wrap(TypeChains.link(Marker11.class, TypeChains.wrap(TypeChains.link(Marker11.class, TypeChains.wrap(TypeChains.link(Marker11.class, TypeChains.wrap(TypeChains.link(Marker11.class, TypeChains.wrap(TypeChains.link(Marker11.class, new ClassTransformer(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
