/*
 * BiConsumer singleton whose accept throws the ClassCastException that ExceptionFactory builds
 * from its first argument. Loading the class also registers a nested Chain2 chain for ItemType.
 */
package app.core;

public final class ThrowingBiConsumer9 implements BiConsumer {
    public static final ThrowingBiConsumer9 INSTANCE = new ThrowingBiConsumer9();

    // Registers the transformation chain for ItemType when the class loads.
    static {
        Class<ItemType> itemClass = ItemType.class;
        Class<ItemType> itemClassCopy = ItemType.class;
        // The chains are nested three deep: the innermost is built from ClassTransformer(1) and is
        // wrapped with 2 and then 3.
        Chain2.register(Chain2.chain(ItemType.class, Chain2.wrap(Chain2.chain(itemClassCopy, Chain2.wrap(Chain2.chain(itemClass, new ClassTransformer(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
