/*
 * BiConsumer singleton whose accept always throws a ClassCastException built from the first
 * argument. Loading the class registers a chain of seven nested ItemType levels, six of them
 * indexed 2 through 7, around a ClassTransformer(1).
 */
package app.core;

public final class UnsupportedBiConsumer implements BiConsumer {


    public static final UnsupportedBiConsumer INSTANCE = new UnsupportedBiConsumer();


    static {
        Chain2.register(Chain2.nest(ItemType.class,
                Chain2.withIndex(Chain2.nest(ItemType.class,
                Chain2.withIndex(Chain2.nest(ItemType.class,
                Chain2.withIndex(Chain2.nest(ItemType.class,
                Chain2.withIndex(Chain2.nest(ItemType.class,
                Chain2.withIndex(Chain2.nest(ItemType.class,
                Chain2.withIndex(Chain2.nest(ItemType.class, new ClassTransformer(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }


    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
