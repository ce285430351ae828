package app.core;

/**
 * The shared empty list of the immutable lists (AbstractImmutableList.EMPTY_ITERATOR, empty subList ranges):
 * it holds no element, so every index is refused.
 */
public final class DynamicModule extends AbstractImmutableList {
    public static final DynamicModule EMPTY = new DynamicModule();

    public DynamicModule() {
        super(1);
    }

    @Override
    public final Object get(int index) {
        Checks.checkIndex(index, 0);
        return null;
    }

    @Override
    public final int size() {
        return 0;
    }
}
