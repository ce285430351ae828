/*
 * Registers an ItemType chain when the class is loaded, then exposes a shared BiConsumer instance
 * whose accept ends by throwing the exception ExceptionFactory builds from its first argument, so
 * it never returns normally.
 */
package app.core;

public final class ThrowingAdapterWithDepth implements BiConsumer {
    public static final ThrowingAdapterWithDepth INSTANCE = new ThrowingAdapterWithDepth();

    // Registers the item type chain, nested seven levels deep, when the class is loaded.
    static {

        Class<ItemType> itemType = ItemType.class;

        // The innermost start wraps ClassTransformer(1), and each enclosing then adds the next
        // level number outward, from 2 up to 7 at the outermost call, before the whole chain is
        // registered.
        Chain2.register(Chain2.start(itemType, Chain2.then(Chain2.start(itemType, Chain2.then(Chain2.start(itemType,
                Chain2.then(Chain2.start(itemType, Chain2.then(Chain2.start(itemType, Chain2.then(Chain2.start(itemType,
                        Chain2.then(Chain2.start(itemType, new ClassTransformer(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored; only obj is passed to the exception factory.
        throw ExceptionFactory.newClassCastException(obj);
    }
}
