package app.core;

public final class ThrowingAdapter implements BiConsumer {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    // Registers the item type chain when the class is loaded.
    static {
        Chain2.register(Chain2.start(ItemType.class, new ClassTransformer(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
