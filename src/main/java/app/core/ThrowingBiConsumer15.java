package app.core;

public final class ThrowingBiConsumer15 implements PairConsumer {
    public static final ThrowingBiConsumer15 INSTANCE = new ThrowingBiConsumer15();

    // Runs once when the class loads; the result is discarded.
    static {
        Class<ItemType> cls = ItemType.class;
        Class<ItemType> cls2 = ItemType.class;
        Class<ItemType> cls3 = ItemType.class;
        TypeChains.finish(TypeChains.bind(ItemType.class,
                TypeChains.atLevel(TypeChains.bind(cls3, TypeChains.atLevel(TypeChains.bind(cls2, TypeChains.atLevel(TypeChains.bind(cls, new LevelMarker(1)), 2)), 3)),
                4)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Failures.unexpected(first);
    }
}
